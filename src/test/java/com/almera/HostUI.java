package com.almera;

import com.almera.core.Gear;
import com.almera.core.GearConf;
import com.vaadin.server.VaadinRequest;
import com.vaadin.spring.annotation.SpringUI;
import com.vaadin.ui.UI;

import java.util.function.Consumer;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The host application of the tests: fills GearConf as the test says, then starts Gear.
 */
@SpringUI
public class HostUI extends UI {

	static Consumer<GearConf> host;

	@Autowired private GearConf conf;
	@Autowired private Gear gear;

	@Override
	protected void init(VaadinRequest request) {
		host.accept(conf);
		gear.start();
	}
}

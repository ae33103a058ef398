/*
 * Boots one Vaadin UI. start() sets up the injected logger from GearConf, then either hands
 * control to Shield, whose login flow builds the skeleton after authentication, or builds the
 * Skeleton at once when no shield is configured.
 */
package com.almera.core;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.shield.Shield;
import com.almera.skeleton.Skeleton;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@UIScope
public class Gear {

	@Autowired
	private Skeleton skeleton;
	@Autowired
	private GearConf conf;
	@Autowired
	private GearLogger log;
	@Autowired
	private Shield shield;
	

	public Gear() {}
	
	/**
	 * Method that needs to be called on start-up
	 * @return this instance
	 */
	public Gear start() {

		log.setPrintToConsole(true);
		log.setPrintToFile(false);
		// The log level is read here, so GearConf must already hold its final level before start()
		// runs.
		log.setLogLevel(this.conf.getLogLevel());

		log.addLog(" #### //////////> GEAR DEPLOYED >>>>>> ", LogLevel.CORE, LogType.INFO);


		if(conf.isShieldDeployed()) {
			this.shield.deploy();
		}else {
			log.addLog(" #### //////////> Shield NOT Deployed! >>>>>> ", LogLevel.CORE, LogType.INFO);
			this.build();
		}
		return this;
	}

	
	/**
	 * Builds the application skeleton
	 */
	public void build() {
		this.skeleton.build();
	}

}

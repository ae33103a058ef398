/*
 * Decides how a shielded UI starts. deploy() optionally makes the current UI responsive, then
 * either attempts automatic authentication or shows the login form.
 */
package com.almera.shield;

import com.almera.commons.logging.GearLogger;
import com.almera.commons.logging.LogLevel;
import com.almera.commons.logging.LogType;
import com.almera.core.GearConf;
import com.almera.shield.identity.LoginPage;
import com.vaadin.server.Responsive;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;
import com.vaadin.ui.UI;

import org.springframework.beans.factory.annotation.Autowired;

@SpringComponent
@UIScope
public class Shield{

	@Autowired private LoginPage page;
	@Autowired private GearConf conf;
	@Autowired private GearLogger log;
	

	public Shield() {}
	
	
	public void deploy() {

		this.conf.setShieldDeployed(true);

		if(this.conf.isResponsive()) {
			Responsive.makeResponsive(UI.getCurrent());
		}
		
		// With a default user, the form is shown only if automatic authentication fails.
		if(this.conf.isDefaultUserProvided()) {
		    this.page.autoAuthenticate();
		}else {
	        this.page.build();
		}
		log.addLog("[SHIELD] SHIELD Deployed !", LogLevel.CORE, LogType.INFO);
		
	}

	
}

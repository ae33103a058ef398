package com.almera.shield.security;

import com.almera.commons.navigation.NavEntry;
import com.almera.commons.security.Application;
import com.almera.commons.security.GearRole;
import com.almera.commons.security.GearUser;
import com.almera.core.GearConf;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@SpringComponent
@UIScope
public class Profile {
	
	private GearUser user;
	private Application application;
	private List<NavEntry> allowedEntries;
	@Autowired
	private GearConf conf;
	
	
	/**
	 * Builds Profile object
	 * 
	 * @param user
	 * @param application
	 * @return Profile
	 */
	public Profile build(GearUser user, Application application) {
		this.user = user;
		this.application = application;
		this.allowedEntries = determineAllowedEntries();
		if(user != null) {
			String fn = "";
			String ln = "";
			if(user.getfName() != null) fn = user.getfName();
			if(user.getlName() != null) ln = user.getlName();
			conf.setAvatarCaption(fn+" "+ln);
		}
		return this;
	}
	
	
	/**
	 * Gets Navigation Entry by code
	 * from roles asscoiated with User.
	 * 
	 * @param code - Entry code
	 * @return NavEntry found
	 */
	public NavEntry getEntryByCode(String code) {
		if(this.user == null) return null;
		for(GearRole role : this.user.getRoles()) 
			for(NavEntry e : role.getEntries()) 
				if(e.getCode().equals(code)) return e;
		
		return null; // Access and edit are denied by default
	}
	
	
	public GearUser getUser() {
		return user;
	}
	

	public Application getApplication() {
		return application;
	}

	
	/**
	 * Determines allowed entries from roles
	 * assigned to user.
	 */
	private List<NavEntry> determineAllowedEntries() {
		List<NavEntry> entries = new ArrayList<NavEntry>();
		
		if(this.user != null) {
			for(GearRole role : this.user.getRoles()) {
				for(NavEntry e : role.getEntries()) {
					if(!entries.contains(e))
						entries.add(e);
				}
			}
		}
		return entries;
	}
	
	
	public List<NavEntry> getAllowedEntries() {
		return allowedEntries;
	}
	
}

package com.almera.shield.security;

import com.almera.commons.navigation.NavEntry;
import com.almera.core.GearConf;
import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;

import org.springframework.beans.factory.annotation.Autowired;

@SpringComponent
@UIScope
public class Security {

	@Autowired private GearConf conf;
	@Autowired private Profile profile;
	
	/**
	 * Builds Security Object
	 * 
	 * @return Security
	 */
	public Security build() {
		return this;
	}
	
	
	/**
	 * Checks if User is allowed ACCESS on view.
	 * @param entryCode - Menu code
	 * @return boolean - Authorised or Unauthorised
	 */
	public boolean canAccess(String entryCode) {
		if(conf.isShieldDeployed()) {
			NavEntry entry = this.profile.getEntryByCode(entryCode);
			if(entry != null) {
				if(entry.isAllowedAccess()) return true;
				else return false;
			} else return false;
		} else return true;
	}
	
	
	/**
	 * Checks if User is allowed EDIT.
	 * @param entryCode - Menu code
	 * @return boolean - Can Edit or not
	 */
	public boolean canEdit(String entryCode) {
		if(conf.isShieldDeployed()) {
			NavEntry entry = this.profile.getEntryByCode(entryCode);
			if(entry != null) {
				if(entry.isAllowedEdit()) return true;
				else return false;
			} else return false;
		} else return true;
	}
	

	
	/**
	 * Checks if User is allowed DELETE.
	 * @param entryCode - Menu code
	 * @return boolean - Can Delete or not
	 */
	public boolean canDelete(String entryCode) {
		if(conf.isShieldDeployed()) {
			NavEntry entry = this.profile.getEntryByCode(entryCode);
			if(entry != null) {
				if(entry.isAllowedDelete()) return true;
				else return false;
			} else return false;
		} else return true;
	}
	
	
	/**
	 * Checks if User is allowed EXPORT.
	 * @param entryCode - Menu code
	 * @return boolean - Can Export or not
	 */
	public boolean canExport(String entryCode) {
		if(conf.isShieldDeployed()) {
    			NavEntry entry = this.profile.getEntryByCode(entryCode);
    			if(entry != null) 
    				if(entry.isAllowedExport()) return true;
    			else return false;
    		return false;
		} else return true;
	}
	
	
}

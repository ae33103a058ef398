/*
 * Stand-in for the maker's menus library, written for this project.
 */
package com.almera.components.menus;

import com.vaadin.spring.annotation.SpringComponent;
import com.vaadin.spring.annotation.UIScope;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the sticker handler registered for each menu entry and runs it on refresh.
 */
@SpringComponent
@UIScope
public class MenuStickersHandler {

	/**
	 * Works out and sets the sticker of one menu entry.
	 */
	public interface IMenuStickerHandler {
		void refresh(String entryId);
	}

	private final Map<String, IMenuStickerHandler> handlers = new LinkedHashMap<>();

	public MenuStickersHandler addEntry(String entryId, IMenuStickerHandler handler) {
		handlers.put(entryId, handler);
		return this;
	}

	public MenuStickersHandler refresh(String entryId) {
		IMenuStickerHandler handler = handlers.get(entryId);
		if(handler != null)
			handler.refresh(entryId);
		return this;
	}

	public MenuStickersHandler refreshAll() {
		handlers.forEach((entryId, handler) -> handler.refresh(entryId));
		return this;
	}
}

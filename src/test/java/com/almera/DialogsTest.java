/*
 * Checks the add, update and delete dialogs against one shared scenario: a recording form is put
 * in each dialog, the confirm button is clicked while the form is invalid and then valid, and the
 * calls, the window's presence in the UI and the dialog's success flag are checked. Each test
 * reuses one dialog bean for every opening, and passes in that dialog's confirm caption and form
 * callback.
 */
package com.almera;

import static com.github.mvysny.kaributesting.v8.LocatorJ._click;
import static com.github.mvysny.kaributesting.v8.LocatorJ._get;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.almera.components.typography.H5;
import com.almera.skeleton.util.forms.AddForm;
import com.almera.skeleton.util.forms.DeleteForm;
import com.almera.skeleton.util.forms.UpdateForm;
import com.almera.skeleton.util.windows.AddWindow;
import com.almera.skeleton.util.windows.DeleteWindow;
import com.almera.skeleton.util.windows.UpdateWindow;
import com.vaadin.ui.Button;
import com.vaadin.ui.Label;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

/** Jobs 17 to 19: the add, update and delete dialogs. */
class DialogsTest extends GearTestBase {

	/** A form for every dialog, recording what the dialog calls. */
	static class Form implements AddForm, UpdateForm, DeleteForm {
		/**
		 * Starts false, so the first confirm click fails validation.
		 */
		boolean valid;
		final List<String> calls = new ArrayList<>();

		public boolean validate() {
			calls.add("validate");
			return valid;
		}

		public String getTitle() {
			return "Form";
		}

		public boolean onAdd() {
			// ArrayList.add always returns true, so each callback reports success.
			return calls.add("add");
		}

		public boolean onUpdate() {
			return calls.add("update");
		}

		public boolean onDelete() {
			return calls.add("delete");
		}
	}

	/**
	 * Opens the dialog on the form: an invalid form stays open, a valid one closes with success,
	 * a later dialog closed by its own close control has no success, cancel closes.
	 */
	private void confirmsOnlyAValidForm(Function<Form, Window> open, BooleanSupplier success, String confirm, String action) {
		Form form = new Form();
		Window window = open.apply(form);
		assertTrue(window.isModal());
		// Invalid form: only validate runs and the window stays open.
		_click(_get(window, Button.class, spec -> spec.withCaption(confirm)));
		assertEquals(List.of("validate"), form.calls);
		assertTrue(UI.getCurrent().getWindows().contains(window));

		form.valid = true;
		_click(_get(window, Button.class, spec -> spec.withCaption(confirm)));
		// Validation runs before the action, and the action runs once.
		assertEquals(List.of("validate", "validate", action), form.calls);
		assertFalse(UI.getCurrent().getWindows().contains(window));
		assertTrue(success.getAsBoolean());

		// Reopening and closing without confirming clears the success flag left by the last
		// confirm.
		open.apply(form).close();
		assertFalse(success.getAsBoolean());

		Window again = open.apply(form);
		// The cancel button carries the caption Annuler in all three dialogs.
		_click(_get(again, Button.class, spec -> spec.withCaption("Annuler")));
		assertFalse(UI.getCurrent().getWindows().contains(again));
	}

	@Test
	void addDialogAddsAValidFormAndShowsTheSuccessMessage() {
		start(conf -> {});
		// One bean serves all three openings in the helper, each adding the same form again.
		AddWindow dialog = bean(AddWindow.class);
		confirmsOnlyAValidForm(form -> {
			dialog.addForm(form).addContent(new Label("Name"));
			dialog.setTitle("New order");
			// The single Confirmation notification checked below comes from the one valid confirm;
			// the other two openings end without one.
			dialog.showResultMessage();
			dialog.show();
			return dialog.getWindow();
		}, dialog::isSuccess, "Ajouter", "add");
		assertEquals("New order", dialog.getWindow().getCaption());
		assertEquals(List.of("Confirmation"), notifications());
	}

	@Test
	void updateDialogSavesOnlyAValidForm() {
		start(conf -> {});
		UpdateWindow dialog = bean(UpdateWindow.class);
		confirmsOnlyAValidForm(form -> {
			dialog.addForm(form).show();
			return dialog.getWindow();
		}, dialog::isSuccess, "Sauvegarder", "update");
	}

	@Test
	void deleteDialogShowsItsMessageAndDeletesOnlyAValidForm() {
		start(conf -> {});
		DeleteWindow dialog = bean(DeleteWindow.class);
		confirmsOnlyAValidForm(form -> {
			dialog.addForm(form).setMessage("Delete order 7?");
			dialog.show();
			// The message is wrapped in an h5 element.
			assertEquals("<h5>Delete order 7?</h5>", _get(dialog.getWindow(), H5.class).getValue());
			return dialog.getWindow();
		}, dialog::isSuccess, "Supprimer", "delete");
	}
}

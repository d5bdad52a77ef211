/*
 * Checks layouts in two ways. The first lists the generated binding sources, loads each class by
 * its file name and calls its static inflate, so a binding whose layout fails to inflate or lacks
 * a view it expects shows up, with the cause, in one report of all failures. The second places
 * each listed layout in a fresh activity, finds the sibling TextView lying over the control and
 * reading its contentDescription, and taps that word to check the click still reaches the control.
 */
package com.prilaria.writing.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilaria.writing.AppStart;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every layout that a binding class names inflates with the views, ids and view classes the binding finds. */
@RunWith(AppTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.Theme_公文写作);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test has to run from the module
        // folder for the sources to be listed.
        File dir = new File("src/main/java/com/prilaria/writing/databinding");
        List<String> broken = new ArrayList<>();
        int checked = 0;
        // Every file there is taken as a binding class; a file with no matching class ends the
        // test with ClassNotFoundException.
        for (String file : dir.list()) {
            String name = file.replace(".java", "");
            Class<?> binding = Class.forName("com.prilaria.writing.databinding." + name);
            try {
                // A null parent with false inflates each layout standalone; reflection wraps what
                // the binding throws in InvocationTargetException, and recording its cause lets
                // every broken binding be reported rather than only the first.
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
                checked++;
            } catch (InvocationTargetException e) {
                broken.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", broken), broken.isEmpty());
        // The count keeps the test from passing when the folder lists few or no files, since an
        // empty broken list alone would then hold.
        assertTrue(checked > 130);
    }

    /**
     * A control whose placeholder art has no text shows the word of its contentDescription on its
     * shape, and a tap on that word still reaches the control; the toolbars' back is ic_fanhui.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the words for real
    public void wordlessControlsShowTheirWordAndTakeTheTap() {
        // Each pair is a layout resource and the id of its wordless control inside that layout.
        Object[][] controls = {
                {R.layout.popup_file_preview, R.id.close}, {R.layout.popup_ecommerce, R.id.clear},
                {R.layout.pupop_confirm_pay, R.id.close}, {R.layout.popup_tips_open_vip, R.id.close},
                {R.layout.popup_obtained_coupon, R.id.close}, {R.layout.popup_obtained_coupon_succeed, R.id.close},
                {R.layout.popup_audio_player, R.id.dismiss}, {R.layout.pupop_more_vip, R.id.close},
                {R.layout.item_chat_doc_file_list, R.id.delete}, {R.layout.item_file_list_file, R.id.preview}};
        for (Object[] c : controls) {
            // A fresh activity for each layout keeps views from an earlier layout out of the
            // search.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            activity.setTheme(R.style.Theme_公文写作);
            activity.setContentView((int) c[0]);
            // Idling lets the layout pass run, so the controls have measured bounds before their
            // visible rects are read.
            shadowOf(Looper.getMainLooper()).idle();
            View control = activity.findViewById((int) c[1]);
            String name = activity.getResources().getResourceEntryName((int) c[0]);
            TextView word = wordOver(control);
            assertTrue(name + ": no word over the control", word != null);
            // A one-element array because the lambda can only capture effectively final locals;
            // exactly one click must arrive.
            int[] taps = {0};
            control.setOnClickListener(v -> taps[0]++);
            AppStart.tap(activity, word);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(name + ": the tap on the word", 1, taps[0]);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // sameAs compares the two bitmaps pixel by pixel, so the back drawable must match
        // ic_fanhui exactly.
        assertTrue(((BitmapDrawable) activity.getDrawable(R.drawable.ic_back)).getBitmap()
                .sameAs(((BitmapDrawable) activity.getDrawable(R.mipmap.ic_fanhui)).getBitmap()));
    }

    /** The sibling TextView that reads the control's contentDescription and lies within its bounds. */
    private static TextView wordOver(View control) {
        // Only direct siblings are searched; a TextView counts when its visible rect lies wholly
        // inside the control's and its text equals the control's contentDescription.
        ViewGroup parent = (ViewGroup) control.getParent();
        Rect bounds = new Rect();
        control.getGlobalVisibleRect(bounds);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect r = new Rect();
            if (child instanceof TextView && child.getGlobalVisibleRect(r) && bounds.contains(r)
                    && ((TextView) child).getText().toString().contentEquals(control.getContentDescription())) {
                return (TextView) child;
            }
        }
        return null;
    }
}

package com.prilaria.writing.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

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
        File dir = new File("src/main/java/com/prilaria/writing/databinding");
        List<String> broken = new ArrayList<>();
        int checked = 0;
        for (String file : dir.list()) {
            String name = file.replace(".java", "");
            Class<?> binding = Class.forName("com.prilaria.writing.databinding." + name);
            try {
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
                checked++;
            } catch (InvocationTargetException e) {
                broken.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", broken), broken.isEmpty());
        assertTrue(checked > 130);
    }
}

/*
 * Tests whether a Context's configuration is in night mode by masking uiMode with
 * UI_MODE_NIGHT_MASK and comparing the result to UI_MODE_NIGHT_YES.
 */
package com.prilaria.writing.other

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import kotlin.jvm.JvmStatic

object ContextExtend {
    val Context.isDarkTheme get() = resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES

    /**
     * Performs the same test as the extension, exposed as a static method for Java callers.
     */
    @JvmStatic
    fun isDarkThemeJava(context: Context): Boolean {
        return context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
    }
}

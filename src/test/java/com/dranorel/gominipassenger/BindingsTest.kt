/*
 * Lists the generated binding sources on disk, loads each class by name and calls its static
 * inflate with an AppTheme inflater. A layout that lacks a view, or holds one of another type,
 * makes inflate throw, and the test reports it by name.
 */
package com.dranorel.gominipassenger

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Every binding class inflates its layout: the layout holds each view, of each type, that the binding requires. */
@RunWith(AppTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The path is relative, so the tests must run from the module directory.
        val names = File("src/main/java/com/dranorel/gominipassenger/databinding").list()!!.map { it.removeSuffix(".java") }.sorted()
        val failures = names.mapNotNull { name ->
            val binding = Class.forName("com.dranorel.gominipassenger.databinding.$name")
            try {
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: java.lang.reflect.InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // The lower bound keeps a wrong or empty directory from passing with no failures.
        assertTrue(names.size >= 140)
    }
}

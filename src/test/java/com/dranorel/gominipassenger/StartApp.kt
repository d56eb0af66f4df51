package com.dranorel.gominipassenger

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): Robolectric hosts the app against the backend replacement. It starts the launcher activity
 * from the manifest, follows the app to the screen it settles on, prints that screen's texts and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppHarness() {
    @Test
    fun start() {
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity
        while (true) {
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            settle(3000)
            intent = shadowOf(screen).nextStartedActivity ?: break
        }
        settle(2000)
        println("SCREEN ${screen.javaClass.name}")
        texts(screen).forEach { println("  $it") }
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG target/screen.png ${bitmap.width}x${bitmap.height}")
    }
}

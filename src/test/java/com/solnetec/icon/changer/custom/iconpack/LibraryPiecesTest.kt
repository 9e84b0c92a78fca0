/*
 * Smoke-tests library pieces under Robolectric on a bare AppCompatActivity started after
 * AppHost.boot(). Every generated view binding is found by listing its source folder and is driven
 * through its static inflate and bind methods by reflection. SelectIconAdapter is shown in a
 * RecyclerView with one asset from each of two packs, and its single selection is moved by clicks.
 * MyCreation is added as a fragment to check that its list view is there.
 */
package com.solnetec.icon.changer.custom.iconpack

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solnetec.icon.changer.custom.iconpack.adapter.SelectIconAdapter
import com.solnetec.icon.changer.custom.iconpack.fragment.MyCreation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        AppHost.boot()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        // The path is relative to the working directory of the test run; list() returns null when
        // the folder is absent, and the !! then fails the test.
        val names = File("src/main/java/com/solnetec/icon/changer/custom/iconpack/databinding").list()!!
        assertEquals(32, names.size)
        val inflater = LayoutInflater.from(activity)
        for (name in names) {
            // Each source file name, such as XBinding.java, maps to the class of the same name in
            // the binding package.
            val type = Class.forName("com.solnetec.icon.changer.custom.iconpack.databinding." + name.removeSuffix(".java"))
            // Boolean::class.java is the primitive boolean type that the static
            // inflate(LayoutInflater, ViewGroup, boolean) signature needs; the receiver is null
            // because the method is static.
            val binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, null, false) as ViewBinding
            assertNotNull(name, type.getMethod("bind", View::class.java).invoke(null, binding.root))
        }
    }

    @Test
    fun selectIconAdapterShowsPackIconsAndKeepsOneSelectedRow() {
        val list = RecyclerView(activity)
        activity.setContentView(list)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = SelectIconAdapter(activity, arrayListOf("0/" + activity.assets.list("pack/0")!![0], "1/" + activity.assets.list("pack/1")!![0]))
        list.adapter = adapter
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so !! fails the
        // test there.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        val icons = listOf("pack/0/", "pack/1/").map { BitmapFactory.decodeStream(activity.assets.open(it + activity.assets.list(it)!![0])) }
        fun centre(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        // Glide shows each row's own pack icon, not its placeholder
        AppHost.waitFor { (0..1).all { (row(it).findViewById<ImageView>(R.id.img_icons).drawable as? BitmapDrawable)?.bitmap?.let(::centre) == centre(icons[it]) } }

        // -1 means no row is selected before any click.
        assertEquals(-1, adapter.getPosition())
        row(1).performClick()
        AppHost.waitFor { row(1).isSelected }
        assertEquals(1, adapter.getPosition())
        row(0).performClick()
        AppHost.waitFor { row(0).isSelected }
        assertEquals(0, adapter.getPosition())
        assertFalse(row(1).isSelected)
    }

    @Test
    fun myCreationShowsItsLayout() {
        // commitNow adds the fragment at once, so its view can be looked up on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MyCreation.newInstance()).commitNow()
        assertNotNull(activity.findViewById<RecyclerView>(R.id.rv_icons))
    }
}

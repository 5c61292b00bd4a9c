package com.bytedance.android.libui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one fragment per class in the launcher's container: the first switch to a class adds it,
 * later switches show the same fragment again and hide the others.
 */
class FragmentSwitcher private constructor() {
    private var fragmentManager: FragmentManager? = null
    private var containerId = 0

    /** Called by the launcher before its tab bar is inflated, as the tab bar switches at once. */
    fun attach(fragmentManager: FragmentManager, containerId: Int) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
    }

    fun switchTo(fragmentClass: Class<out Fragment>) {
        // Before attach, switches are dropped without notice.
        val manager = fragmentManager ?: return
        val transaction = manager.beginTransaction()
        // Every fragment in the container is hidden, including the target, which show brings back
        // in the same transaction.
        manager.fragments.filter { it.id == containerId }.forEach { transaction.hide(it) }
        val fragment = manager.findFragmentByTag(fragmentClass.name)
        if (fragment == null) {
            // Each fragment class needs a no-argument constructor; the class name as tag keeps one
            // instance per class.
            transaction.add(containerId, fragmentClass.getDeclaredConstructor().newInstance(), fragmentClass.name)
        } else {
            transaction.show(fragment)
        }
        // Done at once, so the next switch sees this one's fragment.
        transaction.commitNow()
    }

    companion object {
        /**
         * One switcher per process; it keeps whichever manager attached last.
         */
        private val instance = FragmentSwitcher()

        fun getInstance(): FragmentSwitcher = instance

        /** The fragment of the hidden "not audit" tab; this build holds none. */
        fun getNotAuditFragment(): Fragment? = null
    }
}

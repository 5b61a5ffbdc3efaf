/*
 * Wraps the support FragmentManager for the common fragment operations: checking whether a
 * fragment sits in a container or under a tag, and adding, replacing or removing one. Each call
 * picks a manager, sets the fragment's arguments when a bundle or intent is given, then builds and
 * commits its own transaction, so callers never handle transactions. Passing addToBackStack true
 * records the transaction without a name, so a back press undoes that add or replace.
 */
package com.eltezo.businessweek.reader.newarch.presentation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class FragmentUtility {

    companion object
    {
        // Returns true when the activity's manager holds any fragment in the view with this id;
        // commit runs later, so a fragment added a moment ago may not be found yet.
        fun isFragmentExist(activity: FragmentActivity, viewID: Int): Boolean {
            var result = false
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.findFragmentById(viewID)?.let {
                result = true
            }
            return result
        }

        // Same check by tag, using the tag passed to addFragment or replaceFragment.
        fun isFragmentExist(activity: FragmentActivity, tag: String): Boolean {
            var result = false
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.findFragmentByTag(tag)?.let {
                result = true
            }
            return result
        }

        // container may be a FragmentActivity or a Fragment; anything else is ignored
        fun addFragment(container: Any, viewID: Int, fragment: Fragment, tag: String, bundle: Bundle?, addToBackStack: Boolean) {
            // A Fragment container uses its child manager, so the new fragment is nested in that
            // fragment and lives only as long as it does.
            val fragmentManager :FragmentManager? = when (container) {
                is FragmentActivity -> (container as FragmentActivity).supportFragmentManager
                is Fragment -> (container as Fragment).childFragmentManager
                else -> null
            }
            fragmentManager?.let {
                val trans = fragmentManager.beginTransaction()
                // Arguments are set here, before the fragment is attached by the transaction; a
                // null bundle leaves any existing arguments as they are.
                bundle?.let {
                    fragment.arguments = bundle
                }
                trans.add(viewID, fragment, tag)
                if (addToBackStack) {
                    trans.addToBackStack(null)
                }
                trans.commit()
            }
        }
        // Takes out whatever fragments sit in the view with this id and adds the new one; unlike
        // addFragment it only accepts an activity.
        fun replaceFragment(activity: FragmentActivity, viewID: Int, fragment: Fragment, tag: String, bundle: Bundle?, addToBackStack: Boolean) {
            val fragmentManager = activity.supportFragmentManager
            val trans = fragmentManager.beginTransaction()
            bundle?.let {
                fragment.arguments = bundle
            }
            trans.replace(viewID, fragment, tag)
            if (addToBackStack) {
                trans.addToBackStack(null)
            }
            trans.commit()
        }

        // The removal gets no back stack entry, so a back press cannot bring the fragment back.
        fun removeFragment(activity: FragmentActivity, fragment: Fragment, intent: Intent?) {
            val fragmentManager = activity.supportFragmentManager
            val trans = fragmentManager.beginTransaction()
            intent?.let {
                fragment.arguments = intent.extras
            }
            trans.remove(fragment).commit()
        }
    }
}

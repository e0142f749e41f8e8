/*
 * Holds a Fragment in a private property and exposes no members.
 */
package com.ralretia.b1_team.permission.custom

import androidx.fragment.app.Fragment

class FragmentHolder(private val fragment: Fragment) {

}

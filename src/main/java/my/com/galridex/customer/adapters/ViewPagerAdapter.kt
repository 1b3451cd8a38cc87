/*
 * Serves a fixed list of fragments to a ViewPager2, one page per list entry, in list order.
 */
package my.com.galridex.customer.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page for each fragment, in the order given.
 */
class ViewPagerAdapter(activity: FragmentActivity, private val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the listed instance itself rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}

/*
 * Routes tab selection in this RadioGroup to FragmentSwitcher, switching to the fragment class
 * paired with each checked button id. Both constructors install the same listener. If
 * FragmentSwitcher.getNotAuditFragment() returns a fragment at construction, a posted call later
 * reveals and checks rb_not_audit, which fires that listener and switches to that fragment's
 * class.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.fragment.AuditMyFragment
import com.bytedance.android.libui.utils.FragmentSwitcher
import com.sizhuangfanyizhan.fyb.R

class CustomRadioGroup : RadioGroup {
    constructor(context: Context?) : super(context) {
        setOnCheckedChangeListener { group, checkedId -> switchTab(group, checkedId) }
        if (FragmentSwitcher.getNotAuditFragment() != null) {
            // Deferred with post because during XML inflation the constructor runs before the
            // child buttons are added, so rb_not_audit could not yet be found here.
            post { showNotAuditTab(this) }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnCheckedChangeListener { group, checkedId -> switchTab(group, checkedId) }
        if (FragmentSwitcher.getNotAuditFragment() != null) {
            post { showNotAuditTab(this) }
        }
    }

    companion object {
        // Shows the fragment that belongs to the checked tab
        private fun switchTab(group: RadioGroup, checkedId: Int) {
            when (checkedId) {
                R.id.rb_assistant -> {
                    FragmentSwitcher.getInstance().switchTo(AuditFragmentAssistant::class.java)
                }
                R.id.rb_connect -> {
                    FragmentSwitcher.getInstance().switchTo(AuditFragmentHome::class.java)
                }
                R.id.rb_my -> {
                    FragmentSwitcher.getInstance().switchTo(AuditMyFragment::class.java)
                }

                // The fragment is fetched again at selection time rather than kept from
                // construction, so a null result now leaves the current fragment shown.
                R.id.rb_not_audit -> {
                    val fragment = FragmentSwitcher.getNotAuditFragment()
                    if (fragment != null) {
                        FragmentSwitcher.getInstance().switchTo(fragment.javaClass)
                    }
                }
                R.id.rb_tool -> {
                    FragmentSwitcher.getInstance().switchTo(AuditFragmentTool::class.java)
                }
                else -> {
                }
            }
        }

        // Reveals the hidden tab and selects it
        private fun showNotAuditTab(radioGroup: CustomRadioGroup) {
            radioGroup.findViewById<View>(R.id.rb_not_audit).visibility = View.VISIBLE
            // Checking fires the listener installed in the constructor, which reaches the
            // rb_not_audit branch of switchTab; RadioGroup skips the callback if that id is
            // already checked.
            radioGroup.check(R.id.rb_not_audit)
        }
    }
}

package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.fragment.AuditMyFragment
import com.bytedance.android.libui.utils.FragmentSwitcher
import com.sizhuangfanyizhan.fyb.R

class CustomRadioGroup : RadioGroup {
    constructor(context: Context?) : super(context) {
        setOnCheckedChangeListener { group, checkedId -> switchTab(group, checkedId) }
        if (FragmentSwitcher.Companion.getNotAuditFragment() != null) {
            post { showNotAuditTab(this) }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnCheckedChangeListener { group, checkedId -> switchTab(group, checkedId) }
        if (FragmentSwitcher.Companion.getNotAuditFragment() != null) {
            post { showNotAuditTab(this) }
        }
    }

    companion object {
        // Shows the fragment that belongs to the checked tab
        private fun switchTab(group: RadioGroup, checkedId: Int) {
            when (checkedId) {
                R.id.rb_assistant -> {
                    FragmentSwitcher.Companion.getInstance().switchTo(AuditFragmentAssistant::class.java)
                }
                R.id.rb_connect -> {
                    FragmentSwitcher.Companion.getInstance().switchTo(AuditFragmentHome::class.java)
                }
                R.id.rb_my -> {
                    FragmentSwitcher.Companion.getInstance().switchTo(AuditMyFragment::class.java)
                }

                R.id.rb_not_audit -> {
                    var switcher = FragmentSwitcher.Companion
                    val fragment: Fragment? = switcher.getNotAuditFragment()
                    if (fragment != null) {
                        switcher.getInstance().switchTo(fragment.javaClass)
                    }
                }
                R.id.rb_tool -> {
                    FragmentSwitcher.Companion.getInstance().switchTo(AuditFragmentTool::class.java)
                }
                else -> {
                }
            }
        }

        // Reveals the hidden tab and selects it
        private fun showNotAuditTab(`this$0`: CustomRadioGroup) {
            `this$0`.findViewById<View>(R.id.rb_not_audit).visibility = View.VISIBLE
            `this$0`.check(R.id.rb_not_audit)
        }
    }
}

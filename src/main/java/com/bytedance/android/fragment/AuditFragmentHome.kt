/*
 * Runs a home screen with entry points for photo, voice and quick translation, a target-language
 * label and a list of saved translation records. init registers two activity-result launchers and
 * wires every click handler. Photo translation first checks camera permissions. If they are
 * missing, it shows an explanatory dialog whose confirm action fires the multi-permission
 * launcher, and that launcher's callback either opens the photo screen or counts refusals. The
 * language label keeps a display name as its text and a language code in a keyed tag, both taken
 * from LANGUAGE_LIST at start and after each pick. onResume reloads the record list from a stored
 * JSON string whenever the screen comes back.
 */
package com.bytedance.android.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bytedance.android.activity.FastTranslationActivity
import com.bytedance.android.activity.LanguageActivity
import com.bytedance.android.activity.OnlineVoiceTranslationActivity
import com.bytedance.android.activity.PhotoTranslationActivity
import com.bytedance.android.adapter.TranslationRecordAdapter
import com.bytedance.android.databinding.FragmentHomeConnectBinding
import com.bytedance.android.libui.dialog.PermissionDialog
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.PreferenceUtils
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import org.json.JSONArray
import org.json.JSONObject

class AuditFragmentHome : AppBaseFragment<FragmentHomeConnectBinding>() {

    /**
     * Holds the last explanation dialog, so a tap while it is still showing returns early instead
     * of opening a second one.
     */
    private var appOpsPermissionDialog: PermissionDialog? = null
    /**
     * Assigned only in setUpPermissionLauncher. Reading it before that throws
     * UninitializedPropertyAccessException, and registerForActivityResult must be called before
     * the fragment reaches the started state.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Counts camera refusals for this fragment instance only. It starts at zero again whenever a
     * new instance is created.
     */
    private var permissionsFrequency = 0

    // 设置相机启动项
    private fun checkPermissionsAndTakePhoto() {
        // SDK_INT above P means API 29 and up, where only CAMERA is asked for. On API 28 and
        // below, storage write is requested too. The same array is passed to the check and to the
        // launcher, so the request always matches what was checked.
        val permissionsArray = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // 系统当前权限状态
        val hasCameraPermission = checkSelfPermission(permissionsArray)
        // When everything is already granted, the photo screen opens directly and no dialog is
        // shown.
        if (hasCameraPermission) {
            // 有相机权限
            PhotoTranslationActivity.start(requireContext())
        } else {
            // 没有相机权限
            if (appOpsPermissionDialog?.isShowing == true) {
                return
            }
            // The system permission request is launched only from the dialog's confirm action, so
            // dismissing the dialog requests nothing.
            appOpsPermissionDialog = PermissionDialog(requireActivity(),
                    "权限获取",
                    "需要授予相机权限，才能正常使用拍照翻译功能",
                    confirmAction = {
                        requestPermissionLauncher.launch(permissionsArray)
                    })
            // Showing the dialog starts no system prompt by itself. The launcher runs only if the
            // user confirms.
            appOpsPermissionDialog?.show()
        }
    }

    /**
     * Returns true only when every listed permission is granted, stopping at the first one that is
     * not. For example, [CAMERA granted, WRITE_EXTERNAL_STORAGE denied] returns false on the
     * second entry. An empty array skips the loop and returns true.
     */
    private fun checkSelfPermission(permissionsArray: Array<String>): Boolean {
        permissionsArray.forEach { permission ->
            // 返回值 PERMISSION_DENIED / PERMISSION_GRANTED
            val result = ContextCompat.checkSelfPermission(requireActivity(), permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false // 有权限没有通过，需要申请
            }
        }
        return true // 有权限都已通过
    }

    private fun setUpPermissionLauncher() {
        // The callback receives a map from each requested permission to whether it was granted.
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isAllGranted ->
            if (isAllGranted.values.all { it }) {
                Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                PhotoTranslationActivity.start(requireContext())
            } else {
                // 第二次被拒绝时记录下来
                if (++permissionsFrequency == 2) {
                    PreferenceUtils.putInt(requireContext(), "camera_permission", permissionsFrequency)
                }
                Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeConnectBinding {
        // The layout is inflated without the container, so the root view is not attached to a
        // parent here.
        return FragmentHomeConnectBinding.inflate(inflater)
    }

    override fun init() {
        setUpPermissionLauncher()  // 设置权限处理程序

        // Every view access goes through binding?., so if binding is null, none of these handlers
        // are attached.
        binding?.goPhotoTranslation?.setOnClickListener {
            // 开启相机的实现
            checkPermissionsAndTakePhoto()
        }
        binding?.translationText?.let {
            it.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each edit re-checks the text and shows or hides the quick-translate button to
                // match.
                override fun afterTextChanged(s: Editable?) {
                    updateEditLayout(s)
                }
            })
        }
        binding?.goVoiceTranslation?.setOnClickListener {
            OnlineVoiceTranslationActivity.start(requireContext())
        }
        binding?.goQuickTranslate?.setOnClickListener {
            // Passes the typed text and the label's display text, not the language code kept in
            // its tag.
            FastTranslationActivity.start(requireActivity(),
                                          binding?.translationText?.text.toString(),
                                          binding?.invertedTriangleTextRight?.text.toString(),
                                          )
        }
        // The adapter is created once here. onResume later feeds it data by casting back to this
        // type.
        binding?.recyclerView?.adapter = TranslationRecordAdapter(requireContext())

        // The right-hand label starts out showing the "zh" entry, with its code in the tag as a pick
        // leaves it. It stays empty only if "zh" is removed from LANGUAGE_LIST.
        val defaultLanguage = LANGUAGE_LIST.firstOrNull {
            // TextUtils.equals treats two nulls as equal and one null as unequal, so it never
            // throws on a null value.
            TextUtils.equals(it.first, "zh")
        }
        defaultLanguage?.let {
            binding?.invertedTriangleTextRight?.apply {
                text = defaultLanguage.second
                // The code is stored under the view's own id as the tag key, so any reader must
                // call getTag with that same id.
                setTag(id, defaultLanguage.first)
            }
        }

        // Only result code 16 is acted on, the same value sent as the "resultCode" extra at
        // launch. Any other code, such as a cancelled pick, leaves the label unchanged.
        val languageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 16) {
                val selectLanguage = it.data?.getStringExtra("selectLanguage")
                // The returned extra is matched against display names, not codes. A missing or
                // unknown name gives null, and the label stays as it was.
                val selected = LANGUAGE_LIST.firstOrNull {
                    TextUtils.equals(selectLanguage, it.second)
                }
                selected?.let {
                    binding?.invertedTriangleTextRight?.apply {
                        text = selected.second
                        setTag(id, selected.first)
                    }
                }
            }
        }

        binding?.invertedTriangleTextRight?.setOnClickListener {
            languageLauncher.launch(Intent(requireActivity(), LanguageActivity::class.java).putExtra("resultCode", 16))
        }
    }

    private fun updateEditLayout(s: Editable?) {
        // Trimming means text made only of spaces also hides the button. A null Editable makes
        // isCheck null, which also gives GONE.
        val isCheck = s?.toString()?.trim()?.isNotEmpty()
        binding?.goQuickTranslate?.visibility = if (isCheck == true) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Parsing runs on every resume, so records saved elsewhere appear when the user returns
        // here. With nothing stored, the default text parses to an object holding an empty array,
        // which leads to the empty-state branch. A stored value that is not valid JSON makes
        // JSONObject throw JSONException.
        val json = JSONObject(PreferenceUtils.getString(requireContext(), "json_translation_record", "{jsonArray:[]}"))
        val jsonArray = json.getJSONArray("jsonArray") ?: JSONArray()
        // Exactly one of the list and the no-data view is visible after either branch.
        if (jsonArray.length() > 0) {
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.notData?.visibility = View.GONE
            // The cast relies on the adapter set in init. updateData is called only when there is
            // at least one record.
            binding?.recyclerView?.adapter?.let {
                (it as TranslationRecordAdapter).updateData(jsonArray)
            }
        } else {
            binding?.recyclerView?.visibility = View.GONE
            binding?.notData?.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Each pair is a code followed by a Chinese display name. This file looks entries up by
         * code at start and by name after a pick, so both values should stay unique. Positions
         * follow the pinyin sort applied below, not the order written here.
         */
        val LANGUAGE_LIST: ArrayList<Pair<String, String>> = arrayListOf(
            "zh" to "中文(简体)",
            "zh-Hant" to "中文(繁体)",
            "zh-Hant-hk" to "中文(香港繁体)",
            "zh-Hant-tw" to "中文(台湾繁体)",
            "tn" to "札那语",
            "vi" to "越南语",
            "iu" to "伊努克提图特语",
            "it" to "意大利语",
            "id" to "印尼语",
            "hi" to "印地语",
            "en" to "英语",
            "ho" to "希里莫图语",
            "he" to "希伯来语",
            "es" to "西班牙语",
            "el" to "现代希腊语",
            "uk" to "乌克兰语",
            "ur" to "乌尔都语",
            "tk" to "土库曼语",
            "tr" to "土耳其语",
            "ti" to "提格里尼亚语",
            "ty" to "塔希提语",
            "tl" to "他加禄语",
            "to" to "汤加语",
            "th" to "泰语",
            "ta" to "泰米尔语",
            "te" to "泰卢固语",
            "sl" to "斯洛文尼亚语",
            "sk" to "斯洛伐克语",
            "ss" to "史瓦帝语",
            "eo" to "世界语",
            "sm" to "萨摩亚语",
            "sg" to "桑戈语",
            "st" to "塞索托语",
            "sv" to "瑞典语",
            "ja" to "日语",
            "tw" to "契维语",
            "qu" to "奇楚瓦语",
            "pt" to "葡萄牙语",
            "pa" to "旁遮普语",
            "no" to "挪威语",
            "nb" to "挪威布克莫尔语",
            "nr" to "南恩德贝勒语",
            "my" to "缅甸语",
            "bn" to "孟加拉语",
            "mn" to "蒙古语",
            "mh" to "马绍尔语",
            "mk" to "马其顿语",
            "ml" to "马拉亚拉姆语",
            "mr" to "马拉提语",
            "ms" to "马来语",
            "lu" to "卢巴卡丹加语",
            "ro" to "罗马尼亚语",
            "lt" to "立陶宛语",
            "lv" to "拉脱维亚语",
            "lo" to "老挝语",
            "kj" to "宽亚玛语",
            "hr" to "克罗地亚语",
            "kn" to "坎纳达语",
            "ki" to "基库尤语",
            "cs" to "捷克语",
            "ca" to "加泰隆语",
            "nl" to "荷兰语",
            "ko" to "韩语",
            "ht" to "海地克里奥尔语",
            "gu" to "古吉拉特语",
            "ka" to "格鲁吉亚语",
            "kl" to "格陵兰语",
            "km" to "高棉语",
            "lg" to "干达语",
            "kg" to "刚果语",
            "fi" to "芬兰语",
            "fj" to "斐济语",
            "fr" to "法语",
            "ru" to "俄语",
            "ng" to "恩敦加语",
            "de" to "德语",
            "tt" to "鞑靼语",
            "da" to "丹麦语",
            "ts" to "聪加语",
            "cv" to "楚瓦什语",
            "fa" to "波斯语",
            "bs" to "波斯尼亚语",
            "pl" to "波兰语",
            "bi" to "比斯拉玛语",
            "nd" to "北恩德贝勒语",
            "ba" to "巴什基尔语",
            "bg" to "保加利亚语",
            "az" to "阿塞拜疆语",
            "ar" to "阿拉伯语",
            "af" to "阿非利堪斯语",
            "sq" to "阿尔巴尼亚语",
            "ab" to "阿布哈兹语",
            "os" to "奥塞梯语",
            "ee" to "埃维语",
            "et" to "爱沙尼亚语",
            "ay" to "艾马拉语",
            "lzh" to "中文（文言文）",
            "am" to "阿姆哈拉语",
            "ckb" to "中库尔德语",
            "cy" to "威尔士语",
            "gl" to "加利西亚语",
            "ha" to "豪萨语",
            "hy" to "亚美尼亚语",
            "ig" to "伊博语",
            "kmr" to "北库尔德语",
            "ln" to "林加拉语",
            "nso" to "北索托语",
            "ny" to "齐切瓦语",
            "om" to "奥洛莫语",
            "sn" to "绍纳语",
            "so" to "索马里语",
            "sr" to "塞尔维亚语",
            "sw" to "斯瓦希里语",
            "xh" to "科萨语",
            "yo" to "约鲁巴语",
            "zu" to "祖鲁语",
            "bo" to "藏语",
            "nan" to "闽南语",
            "wuu" to "吴语",
            "yue" to "粤语",
            "cmn" to "西南官话",
            "ug" to "维吾尔语",
            "fuv" to "尼日利亚富拉语",
            "hu" to "匈牙利语",
            "kam" to "坎巴语",
            "luo" to "肯尼亚语",
            "rw" to "基尼阿万达语",
            "umb" to "卢欧语",
            "wo" to "沃洛夫语"
        ).apply {
            // The list is sorted once, when the companion object is first initialised. The sort
            // key is whatever PinyinHelper.toHanYuPinyinString returns for each display name.
            // sortWith is stable, so entries with equal keys keep their listed order.
            if (size > 1) {
                // 按语言名称的拼音排序
                sortWith(compareBy { pair ->
                    PinyinHelper.toHanYuPinyinString(pair.second, HanyuPinyinOutputFormat().apply { restoreDefault() }, "", false)
                })
            }
        }
    }

}

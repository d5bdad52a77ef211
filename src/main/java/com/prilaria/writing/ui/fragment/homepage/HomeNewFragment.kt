/*
 * Builds a home screen with three shortcut entries that open writing activities, plus five
 * four-column grids of function tiles. Each grid is filled from a FuncTypeHelper list, and a tap
 * on a tile goes back to the matching FuncTypeHelper click handler. initView binds the layout and
 * wires the listeners and adapters, initData clears and refills each adapter, and every resume
 * reapplies the bar styling. setImmersionBar reads the binding set in initView, so initView must
 * run before any resume.
 */
package com.prilaria.writing.ui.fragment.homepage

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilaria.baseapp.app.AppActivity
import com.prilaria.baseapp.app.AppFragmentV2
import com.prilaria.utils.ThemeUtils
import com.prilaria.writing.databinding.FragmentHomeNewBinding
import com.prilaria.writing.databinding.ItemHomeFuncTypeCommonItemBinding
import com.prilaria.writing.helper.FuncTypeHelper
import com.prilaria.writing.model.FuncTypeCommonItemModel
import com.prilaria.writing.other.ContextExtend
import com.prilaria.writing.ui.activity.ChatDocActivity
import com.prilaria.writing.ui.activity.bumph.DocumentWritingActivity
import com.prilaria.writing.ui.activity.bumph.MaterialsWritingActivity
import com.gyf.immersionbar.ImmersionBar
import com.belnofen.theme.R

class HomeNewFragment : AppFragmentV2<AppActivity>() {

    companion object {

        @JvmStatic
        fun newInstance(): HomeNewFragment {
            return HomeNewFragment()
        }
    }

    /**
     * One adapter per grid, created on first access; each is attached to exactly one RecyclerView
     * in initView and filled in initData.
     */
    private val smartWritingAdapter by lazy { FuncTypeCommonItemAdapter() }
    private val writingToolAdapter by lazy { FuncTypeCommonItemAdapter() }
    private val workplaceOfficeAdapter by lazy { FuncTypeCommonItemAdapter() }
    private val necessaryStudentsAdapter by lazy { FuncTypeCommonItemAdapter() }
    private val teachingAssistantAdapter by lazy { FuncTypeCommonItemAdapter() }


    /**
     * Set only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeNewBinding

    override fun getLayoutId(): Int = com.prilaria.writing.R.layout.fragment_home_new

    override fun initView() {
        // requireView() throws IllegalStateException if the fragment has no view yet, so this must
        // run after the layout is inflated.
        binding = FragmentHomeNewBinding.bind(requireView())
        // The document-chat entry is found by id on the root rather than through a binding
        // property; the !! makes a missing view fail here with a NullPointerException.
        binding.apply {

            //写信需求
            letterDemandLayout.setOnClickListener {
                MaterialsWritingActivity.start(requireContext())
            }

            //公文素材
            documentMaterialsLayout.setOnClickListener {
                DocumentWritingActivity.start(requireContext())
            }

            //文档对话
            root.findViewById<View>(com.prilaria.writing.R.id.chatDocLayout)!!.setOnClickListener {
                ChatDocActivity.start(requireContext())
            }

            //智能写作
            smartWritingRv.layoutManager = GridLayoutManager(smartWritingRv.context, 4)
            smartWritingRv.adapter = smartWritingAdapter
            // The position reads the tapped model back from this same adapter, so the helper
            // receives the item shown in that cell.
            smartWritingAdapter.setOnItemClickListener { _, _, position ->
                FuncTypeHelper.smartWritingClick(
                    smartWritingRv.context,
                    smartWritingAdapter.getItem(position)
                )
            }

            //写作工具
            writingtoolRv.layoutManager = GridLayoutManager(writingtoolRv.context, 4)
            writingtoolRv.adapter = writingToolAdapter
            writingToolAdapter.setOnItemClickListener { _, _, position ->
                FuncTypeHelper.writingToolClick(
                    writingtoolRv.context,
                    writingToolAdapter.getItem(position)
                )
            }

            //职场办公
            workplaceofficeRv.layoutManager = GridLayoutManager(workplaceofficeRv.context, 4)
            workplaceofficeRv.adapter = workplaceOfficeAdapter
            workplaceOfficeAdapter.setOnItemClickListener { _, _, position ->
                FuncTypeHelper.workplaceOfficeClick(
                    workplaceofficeRv.context,
                    workplaceOfficeAdapter.getItem(position)
                )
            }

            //学生必备
            necessarystudentsRv.layoutManager = GridLayoutManager(necessarystudentsRv.context, 4)
            necessarystudentsRv.adapter = necessaryStudentsAdapter
            necessaryStudentsAdapter.setOnItemClickListener { _, _, position ->
                FuncTypeHelper.necessaryStudentsClick(
                    necessarystudentsRv.context,
                    necessaryStudentsAdapter.getItem(position)
                )
            }

            //教学助手
            teachingAssistantRv.layoutManager = GridLayoutManager(teachingAssistantRv.context, 4)
            teachingAssistantRv.adapter = teachingAssistantAdapter
            teachingAssistantAdapter.setOnItemClickListener { _, _, position ->
                FuncTypeHelper.teachingAssistantClick(
                    teachingAssistantRv.context,
                    teachingAssistantAdapter.getItem(position)
                )
            }
        }
    }

    override fun initData() {
        // setList(null) replaces the current data with an empty list, so a repeated initData does
        // not duplicate tiles before addData appends the fresh list.
        smartWritingAdapter.setList(null)
        smartWritingAdapter.addData(FuncTypeHelper.smartWritingFuncType)

        writingToolAdapter.setList(null)
        writingToolAdapter.addData(FuncTypeHelper.writingToolFuncType)

        workplaceOfficeAdapter.setList(null)
        workplaceOfficeAdapter.addData(FuncTypeHelper.workplaceOfficeFuncType)

        necessaryStudentsAdapter.setList(null)
        necessaryStudentsAdapter.addData(FuncTypeHelper.necessaryStudentsFuncType)

        teachingAssistantAdapter.setList(null)
        teachingAssistantAdapter.addData(FuncTypeHelper.teachingAssistantFuncType)
    }

    override fun onFragmentResume(first: Boolean) {
        super.onFragmentResume(first)
        // Runs on every resume, not only the first, so the theme color and dark-mode check are
        // re-read each time the fragment comes back.
        setImmersionBar()
    }

    /**
     * 设置状态栏、导航栏颜色
     */
    private fun setImmersionBar() {
        // reset() drops bar settings from an earlier call before these are applied, titleBar
        // offsets the title layout below the status bar, and dark status-bar text is chosen only
        // when the app is not in dark theme.
        ImmersionBar.with(this)
            .reset()
            .titleBar(binding.titleLayout)
            //导航栏颜色
            .navigationBarColorInt(
                ThemeUtils.getThemeColor(
                    context,
                    R.color.navigation01_bar_color
                )
            )
            //状态栏字体颜色
            .statusBarDarkFont(!ContextExtend.isDarkThemeJava(requireContext()))
            .init()
    }

    /**
     * Shared by all five grids; each cell shows a model's name and loads its icon.
     */
    class FuncTypeCommonItemAdapter : BaseQuickAdapter<FuncTypeCommonItemModel, BaseViewHolder>(
        com.prilaria.writing.R.layout.item_home_func_type_common_item
    ) {

        override fun convert(holder: BaseViewHolder, item: FuncTypeCommonItemModel) {
            try {
                val holderBinding = ItemHomeFuncTypeCommonItemBinding.bind(holder.itemView)
                holderBinding.title.text = item.name
                Glide.with(context).load(item.icon).into(holderBinding.icon)
            } catch (e: Exception) {
                // An exception while binding is only printed, so one bad item leaves that cell
                // partly filled instead of crashing the list.
                e.printStackTrace()
            }
        }
    }

}

/*
 * First tab page. It shows today's net amount and order count, a list of payment items, and
 * pickers for date, status and payment method. Picker choices, pull-up and the refresh button go
 * to the host activity through HomeFragmentListener. Results return through onRefresh, onLoadItems
 * and onLoadItemsError, which rebuild dataSource and notify the adapter. The fragment starts its
 * own first load in onViewCreated by selecting the unfiltered payment method.
 */
package com.solvetor.merchant

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solvetor.merchant.api.PayItem
import com.solvetor.merchant.api.PayMethod
import com.solvetor.merchant.api.TodayInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_TODAY_INFO = "param1"
private const val ARG_PAY_METHODS = "param2"

class HomeFragment : Fragment() {
    /**
     * Startup summary from the arguments; onRefresh can overwrite the shown figures but never
     * changes this field.
     */
    private var info: TodayInfo? = null
    /**
     * Payment methods with an extra first entry added in onCreate, used both by the method picker
     * and to name each row's method.
     */
    private var payMethods: MutableList<PayMethod>? = null
    /**
     * Set only if the host implements HomeFragmentListener; while it is null, every action on this
     * page does nothing.
     */
    private var listener: HomeFragmentListener? = null
    /**
     * Backing list shared with the adapter, so every change must be followed by
     * notifyDataSetChanged.
     */
    val dataSource: MutableList<UiPayItem> = mutableListOf()
    val adapter = PayItemAdapter(dataSource)

    /**
     * Turns a row's status code into its label; it must hold the same pairs as statusList.
     */
    val statusMap = mapOf(
        "" to "不限",
        "0" to "订单生成",
        "1" to "支付中",
        "2" to "支付成功",
        "3" to "处理完成",
        "4" to "已退款",
        "-1" to "支付失败",
    )

    /**
     * Order of the status picker; the picker returns an index into this list, and that entry's id
     * goes to the listener.
     */
    val statusList = listOf(
        Status("", "不限"),
        Status("0", "订单生成"),
        Status("1", "支付中"),
        Status("2", "支付成功"),
        Status("3", "处理完成"),
        Status("4", "已退款"),
        Status("-1", "支付失败"),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            info = it.getParcelable(ARG_TODAY_INFO)
            payMethods = it.getParcelableArrayList(ARG_PAY_METHODS)
            // Prepended so picker index 0 is the unfiltered choice, with an empty id.
            payMethods?.add(0, PayMethod("", "不限"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header figure is total amount minus successful refunds, divided by 100. For example,
        // 50000 and 2000 give 480, shown as 480.00. Division by 100 always terminates, so divide
        // needs no rounding mode.
        val amount = BigDecimal(info?.totalAmount)
            .subtract(BigDecimal(info?.totalSuccessRefundAmount))
            .divide(BigDecimal(100))
        // Groups thousands and keeps two decimals, so 1234567.8 is shown as 1,234,567.80.
        requireView().findViewById<TextView>(R.id.txtAmount).text =
            DecimalFormat("###,###,##0.00").format(amount)
        requireView().findViewById<TextView>(R.id.txtCount).text =
            info?.totalCount.toString()

        // Adds a one-pixel divider between rows, inset by the horizontal margin on both sides.
        requireView().findViewById<RecyclerView>(R.id.rcy)
            .addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .colorResId(R.color.tc3)
                    .size(1)
                    .marginResId(R.dimen.horizontal_margin, R.dimen.horizontal_margin)
                    .build()
            )
        requireView().findViewById<RecyclerView>(R.id.rcy).layoutManager =
            LinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(R.id.rcy).adapter = adapter

        // Shows today's date until another date is picked.
        requireView().findViewById<TextView>(R.id.txtCal).text =
            "支付日期\n(${SimpleDateFormat("yyyy-MM-dd").format(Date())})"
        requireView().findViewById<TextView>(R.id.txtCal)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    Calendar.getInstance()
                        .let { now -> // 今天
                            val before10 = Calendar.getInstance()
                                .let {
                                    it.add(Calendar.YEAR, -10) // 往回数10年
                                    it
                                }
                            val today = Calendar.getInstance()

                            // Only year, month and day columns are shown, and outside taps do not
                            // cancel. The picker starts at today and allows dates from ten years
                            // back up to today.
                            val pvTime: TimePickerView =
                                TimePickerBuilder(context,
                                    OnTimeSelectListener { date, _ ->
                                        val datetime =
                                            SimpleDateFormat("yyyy-MM-dd").format(date.time)
                                        (view as TextView).text = "支付日期\n($datetime)"
                                        // The chosen day, in yyyy-MM-dd form, goes to the host,
                                        // which shows loading and forwards it to the presenter.
                                        listener?.setDate(datetime)
                                    })
                                    .setType(booleanArrayOf(true, true, true, false, false, false))
                                    .setCancelText("取消")
                                    .setSubmitText("确定")
                                    .setContentTextSize(18)
                                    .setTitleSize(20)
                                    .setTitleText("支付日期")
                                    .setOutSideCancelable(false)
                                    .isCyclic(true)
                                    .setTitleColor(Color.BLACK)
                                    .setSubmitColor(Color.BLACK)
                                    .setCancelColor(Color.BLACK)
                                    .setTitleBgColor(Color.WHITE)
                                    .setBgColor(Color.WHITE)
                                    .setDate(now)
                                    .setRangDate(before10, today)
                                    .isCenterLabel(false)
                                    .isDialog(false)
                                    .build()

                            pvTime.show()
                        }
                }
            })

        requireView().findViewById<TextView>(R.id.txtStatus)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Starts as null because the custom layout callback needs a variable to
                    // capture; that callback reads it only on click, after apply has stored the
                    // built picker.
                    var pvOptions: OptionsPickerView<Status>? =
                        null
                    OptionsPickerBuilder(
                        context,
                        OnOptionsSelectListener { options1, _, _, _ ->
                            //返回的分别是三个级别的选中位置
                            requireView().findViewById<TextView>(R.id.txtStatus).text =
                                "支付状态\n(${statusList[options1].name})"
                            // options1 indexes statusList, so the label and the id come from the
                            // same entry.
                            listener?.setStatus(statusList[options1].id)
                        })
                        .setLayoutRes(
                            R.layout.pickerview_custom_options
                        ) { v ->//自定义布局中的控件初始化及事件处理
                            val tvSubmit: TextView = v.findViewById(R.id.tv_finish)
                            val ivCancel: TextView = v.findViewById(R.id.tv_cancel)

                            tvSubmit.setOnClickListener {
                                // returnData fires the select listener with the current choice
                                // before the picker closes.
                                pvOptions?.returnData()
                                pvOptions?.dismiss()
                            }

                            ivCancel.setOnClickListener { pvOptions?.dismiss() }
                        }
                        .isDialog(false)//是否显示为对话框样式
                        .setOutSideCancelable(false) //点击外部dismiss
                        .build<Status>()
                        .apply {
                            pvOptions = this
                        }

                    // Items are set before show so the picker opens populated.
                    pvOptions?.setPicker(statusList)
                    pvOptions?.show()
                }
            })

        requireView().findViewById<TextView>(R.id.txtMethod)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // If no payment methods came in the arguments, the tap does nothing.
                    payMethods?.let {
                        var pvOptions: OptionsPickerView<PayMethod>? =
                            null
                        OptionsPickerBuilder(
                            context,
                            OnOptionsSelectListener { options1, _, _, _ ->
                                //返回的分别是三个级别的选中位置
                                requireView().findViewById<TextView>(R.id.txtMethod).text =
                                    "支付方式\n(${it[options1].productName})"
                                // The id is sent as a string; index 0 is the added unfiltered
                                // entry.
                                listener?.setPayMethod(it[options1].id.toString())
                            })
                            .setLayoutRes(
                                R.layout.pickerview_custom_options
                            ) { v ->//自定义布局中的控件初始化及事件处理
                                val tvSubmit: TextView = v.findViewById(R.id.tv_finish)
                                val ivCancel: TextView = v.findViewById(R.id.tv_cancel)

                                tvSubmit.setOnClickListener {
                                    pvOptions?.returnData()
                                    pvOptions?.dismiss()
                                }

                                ivCancel.setOnClickListener { pvOptions?.dismiss() }
                            }
                            .isDialog(false)//是否显示为对话框样式
                            .setOutSideCancelable(false) //点击外部dismiss
                            .build<PayMethod>()
                            .apply {
                                pvOptions = this
                            }

                        // The picker gets a copy made by toList.
                        pvOptions?.setPicker(it.toList())
                        pvOptions?.show()
                    }
                }
            })

        // Starts the initial load: selecting the unfiltered method makes the host show loading and
        // query the presenter. It runs every time the view is created.
        listener?.setPayMethod("")
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                // Pull-up asks the host for the next page; the answer comes back through
                // onLoadItems with loadMore true, or through onLoadItemsError.
                override fun onLoadMore(it: RefreshLayout) {
                    listener?.loadMore()
                }
            })

        requireView().findViewById<FloatingActionButton>(R.id.btnRefresh)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The result comes back through onRefresh, or the activity toasts the error.
                    listener?.refresh()
                }
            })
    }

    /**
     * Replaces the whole list with a refreshed result and, when present, updates the header
     * figures.
     */
    fun onRefresh(data: RefreshData) {
        // A null or empty list hides the list and shows the empty placeholder.
        if (data.list.isNullOrEmpty()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lytEmpty).visibility = View.VISIBLE
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lytEmpty).visibility = View.GONE
        }
        dataSource.clear()
        // Each item becomes display strings. The amount is divided by 100 and formatted, so
        // 1234567 becomes 12,345.67. The refund is blank when it is exactly 0.0; otherwise it is
        // converted through its string form, so 250.0 becomes 2.50. createTime is read as epoch
        // milliseconds. Status and method names are looked up and are null when nothing matches. A
        // null list adds no rows.
        dataSource.addAll(data.list?.map {
            UiPayItem(
                DecimalFormat("###,###,##0.00").format(
                    BigDecimal(
                        it.amount
                    ).divide(BigDecimal(100))
                ),
                if (it.successRefundAmount == 0.0) "" else DecimalFormat("###,###,##0.00").format(
                    BigDecimal(it.successRefundAmount.toString()).divide(
                        BigDecimal(
                            100
                        )
                    )
                ),
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it.createTime.toLong())),
                statusMap[it.status],
                payMethods?.firstOrNull { method -> method.id == it.productId }?.productName
            )
        } ?: listOf())
        // Load-more stays on while fewer rows are shown than the reported total: 20 of 45 keeps it
        // on, and 45 of 45 turns it off.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(dataSource.size < data.count)
        adapter.notifyDataSetChanged()
        data.todayInfo?.let {
            val amount = BigDecimal(it.totalAmount)
                .subtract(BigDecimal(it.totalSuccessRefundAmount))
                .divide(BigDecimal(100))
            requireView().findViewById<TextView>(R.id.txtAmount).text =
                DecimalFormat("###,###,##0.00").format(amount)
            requireView().findViewById<TextView>(R.id.txtCount).text =
                it.totalCount.toString()
        }
    }

    /**
     * Only a failed load-more needs work here: it stops the pull-up spinner, since the activity
     * has already toasted the error.
     */
    fun onLoadItemsError(loadMore: Boolean) {
        if (loadMore) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
    }

    /**
     * Applies one page. A first page (loadMore false) replaces the list, while a later page is
     * appended after the pull-up spinner stops.
     */
    fun onLoadItems(items: List<PayItem>?, loadMore: Boolean, count: Int) {
        // The empty placeholder depends only on this page's items.
        if (items.isNullOrEmpty()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lytEmpty).visibility = View.VISIBLE
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lytEmpty).visibility = View.GONE
        }
        if (!loadMore) {
            dataSource.clear()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
        // Rows are built with the same conversions as in onRefresh.
        dataSource.addAll(items?.map {
            UiPayItem(
                DecimalFormat("###,###,##0.00").format(
                    BigDecimal(
                        it.amount
                    ).divide(BigDecimal(100))
                ),
                if (it.successRefundAmount == 0.0) "" else DecimalFormat("###,###,##0.00").format(
                    BigDecimal(it.successRefundAmount.toString()).divide(
                        BigDecimal(
                            100
                        )
                    )
                ),
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it.createTime.toLong())),
                statusMap[it.status],
                payMethods?.firstOrNull { method -> method.id == it.productId }?.productName
            )
        } ?: listOf())
        // Here the total comes from the count argument.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(dataSource.size < count)
        adapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the listener receives actions; any other host leaves
        // listener null.
        if (context is HomeFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to an activity it has left.
        listener = null
        super.onDetach()
    }

    companion object {
        /**
         * Stores the data in arguments, so it is read back in onCreate, including when the
         * framework recreates the fragment.
         */
        @JvmStatic
        fun newInstance(
            info: TodayInfo?,
            payMethods: ArrayList<PayMethod>?
        ) =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TODAY_INFO, info)
                    putParcelableArrayList(ARG_PAY_METHODS, payMethods)
                }
            }
    }
}

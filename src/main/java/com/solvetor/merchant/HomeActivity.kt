/*
 * Home screen host. On creation it shows the loading dialog and asks the presenter to initialise.
 * On success it builds two tab pages from the returned Data; on failure it toasts the error and
 * closes. Each filter and paging request from HomeFragment shows the loading dialog and goes to
 * the presenter. The matching result callback hides the dialog and passes the data to the kept
 * fragment reference. The back key is swallowed.
 */
package com.solvetor.merchant

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.solvetor.merchant.api.PayItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_home.*
import org.jetbrains.anko.toast

class HomeActivity : BaseActivity(), HomeContract.View, HomeFragmentListener {
    @Inject
    lateinit var presenter: HomeContract.Presenter

    /**
     * Set when the pager creates page 0 and null until then, so results arriving earlier are
     * dropped.
     */
    var fragment : HomeFragment? = null
    private var mData : Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        showLoading()
        presenter.init()
    }

    override fun onInitError(error: String) {
        hideLoading()
        toast(error)
        finish()
    }

    override fun onInit(data: Data) {
        hideLoading()

        // Both arrays are indexed by tab position, so each needs one entry per page counted by
        // getItemCount.
        val tabs = arrayOf("主页", "我的")
        val icons = arrayOf(R.drawable.sel_money, R.drawable.sel_me)

        vp.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return if(position == 0) {
                    // The reference is kept so presenter results can reach the list page.
                    fragment = HomeFragment.newInstance(data.todayInfo, data.payMethods)
                    fragment!!
                }else{
                    MeFragment.newInstance(data.me)
                }
            }
        }
        // Swiping is disabled, so pages change only by tapping tabs.
        vp.isUserInputEnabled = false

        TabLayoutMediator(tabLayout ,vp , TabLayoutMediator.TabConfigurationStrategy{
                tab, position ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_tab, null)
            view.findViewById<TextView>(R.id.txt).text = tabs[position]
            view.findViewById<ImageView>(R.id.image).setImageResource(icons[position])
            tab.customView = view
        }).attach()

        txtTitle.text = data.me?.name

        vp.currentItem = 0

    }

    override fun onLoadItemsError(error: String, loadMore: Boolean) {
        hideLoading()
        toast(error)
        // loadMore lets the fragment stop its pull-up spinner after a failed page load.
        fragment?.onLoadItemsError(loadMore)
    }

    override fun onLoadItems(items: List<PayItem>?, loadMore: Boolean, count: Int) {
        hideLoading()
        fragment?.onLoadItems(items, loadMore, count)
    }

    /**
     * Each request shows the loading dialog, and the presenter's matching callback hides it.
     */
    override fun setPayMethod(id: String) {
        showLoading()
        presenter.setPayMethod(id)
    }

    override fun setStatus(id: String) {
        showLoading()
        presenter.setStatus(id)
    }

    override fun setDate(date: String) {
        showLoading()
        presenter.setDate(date)
    }

    override fun loadMore() {
        showLoading()
        presenter.loadMore()
    }

    override fun refresh() {
        showLoading()
        presenter.refresh()
    }

    override fun onRefresh(data: RefreshData) {
        hideLoading()
        fragment?.onRefresh(data)
    }

    override fun onRefreshError(error: String) {
        hideLoading()
        toast(error)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The back key is consumed on both press and release, so back never leaves this screen;
        // the inner return exits the method directly. All other keys go through normal dispatch.
        return if(event.keyCode == KeyEvent.KEYCODE_BACK){
            return true
        }else
            superDispatchKeyEvent(event)
    }
}

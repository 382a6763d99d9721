/*
 * Shows a read-only account summary. newInstance stores the given object as a Parcelable in the
 * arguments Bundle, onCreate reads it back into mMe, and onActivityCreated fills the bank, masked
 * account number, name and cycle text views once the layout exists. The quit button finishes the
 * hosting activity.
 */
package com.solvetor.merchant

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solvetor.merchant.api.Me

private const val ARG_PARAM_ME = "ME_PARAMS"

/**
 * A simple [Fragment] subclass.
 * Use the [MeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MeFragment : Fragment() {
    /**
     * Stays null when there are no arguments or the factory got null; the four text views then
     * keep their layout text.
     */
    private var mMe: Me? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mMe = it.getParcelable(ARG_PARAM_ME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    /**
     * Runs after onCreateView, so requireView() returns the inflated layout; earlier it would
     * throw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mMe?.apply {
            requireView().findViewById<TextView>(R.id.txtBank).apply {
                // The two names are joined with a hyphen, e.g. "A" and "B" show as "A-B".
                text = "$bankName-$bankNetName"
            }
            requireView().findViewById<TextView>(R.id.txtBankNo).apply {
                // Shows the first and last four digits, e.g. "6222021234567890" becomes
                // "6222********7890". A missing number shows nothing.
                text = accountNo?.let { "${it.take(4)}********${it.takeLast(4)}" }
            }
            requireView().findViewById<TextView>(R.id.txtName).apply {
                text = accountName
            }
            requireView().findViewById<TextView>(R.id.txtCycle).apply {
                // Each of the four known settMode codes gets its own label; any other value clears
                // the text.
                text = when (settMode) {
                    0x01 -> "D0到账"
                    0x02 -> "D1到账"
                    0x03 -> "T0到账"
                    0x04 -> "T1到账"
                    else -> ""
                }
            }
        }
        // Set outside the mMe block so the button works without data; if the fragment has no
        // activity, nothing happens.
        requireView().findViewById<Button>(R.id.btnQuit).setOnClickListener {
            this.activity?.finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        /**
         * Passing null stores a null entry, which leaves mMe null after onCreate.
         */
        @JvmStatic
        fun newInstance(me: Me?) =
            MeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM_ME, me);
                }
            }
    }
}

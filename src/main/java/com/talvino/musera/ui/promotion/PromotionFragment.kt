/*
 * Shows one promotion page as an image and a title chosen by a PromotionFeature value. The factory
 * stores the feature in the arguments bundle under the FEATURE key; onCreate reads it back,
 * onCreateView inflates the layout binding, and onActivityCreated fills the title and image from
 * both, so it relies on onCreate and onCreateView having run first. onResume reports the screen to
 * Firebase Analytics under the class's simple name.
 */
package com.talvino.musera.ui.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvino.musera.R
import com.talvino.musera.databinding.ImageTitleBaseBinding
import com.talvino.musera.enums.PromotionFeature

class PromotionFragment : Fragment() {

    private lateinit var promotionFeature: PromotionFeature

    private lateinit var binding: ImageTitleBaseBinding

    companion object Factory {
        /**
         * Use this instead of the constructor: fragment arguments survive recreation, so the
         * feature is restored after rotation or process death.
         */
        fun newInstance(promotionFeature: PromotionFeature): PromotionFragment {
            val bundle = Bundle()
            bundle.putSerializable("FEATURE", promotionFeature)

            val promotionFragment = PromotionFragment()
            promotionFragment.arguments = bundle
            return promotionFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feature, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this page logs the screen again.
        FirebaseAnalytics.getInstance(activity!!)
            .setCurrentScreen(activity!!, javaClass.simpleName, javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was built without newInstance, because arguments is then null.
        promotionFeature = arguments!!.getSerializable("FEATURE") as PromotionFeature
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        when (promotionFeature) {
            PromotionFeature.Streaming -> {
                binding.titleText.text = getString(R.string.promotion_feature_streaming)
                binding.imageView.setImageResource(R.drawable.ic_streaming)
            }
            PromotionFeature.Offline -> {
                binding.titleText.text = getString(R.string.promotion_feature_offline)
                binding.imageView.setImageResource(R.drawable.ic_offline_music)
            }
            PromotionFeature.Favorite -> {
                binding.titleText.text = getString(R.string.promotion_feature_favorite)
                binding.imageView.setImageResource(R.drawable.ic_favorite_playlist)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

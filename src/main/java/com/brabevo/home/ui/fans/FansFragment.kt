/*
 * Follower-order screen: a list of five fixed packs whose row clicks go to FollowOrderClick, a
 * toolbar action handled by FansStarsNavAction, and a banner ad loaded when the view is created.
 */
package com.brabevo.home.ui.fans

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.brabevo.model.FansModel
import com.ticktune.R
import com.welnoto.base.BaseViewModelFragment

import app.databinding.GetFollowersBinding
import app.fans.FansAdInitListener
import app.fans.FansStarsNavAction
import app.fans.FollowOrderClick
import app.fans.UserDataViewModel
import app.list.FansListAdapter

class FansFragment : BaseViewModelFragment<GetFollowersBinding>() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment; lazy creates it on first
     * use, in onViewBound.
     */
    val fansViewModel by lazy { ViewModelProvider(this)[UserDataViewModel::class.java] }

    // The follower packs on offer, each for its price in stars.
    val fansModels = arrayListOf(
        FansModel(10, 50),
        FansModel(30, 150),
        FansModel(70, 350),
        FansModel(150, 750),
        FansModel(400, 2000)
    )

    override fun getLayoutId() = R.layout.fragment_fans

    override fun onViewBound() {
        binding.setViewModel(fansViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stars reports 1 to the callback, which opens the buy screen.
        initToolbar("Get Followers", true, false, FansStarsNavAction(this))

        MobileAds.initialize(activity, FansAdInitListener.instance)
        binding.adView.loadAd(AdRequest.Builder().build())

        // Each pack's second number is five times its first, from 10 and 50 up to 400 and 2000;
        // the list is built once per fragment instance, so a recreated view gets the same objects.
        binding.recyclerView.adapter = FansListAdapter(fansModels, FollowOrderClick(this))
    }
}

/*
 * Shows a JSONArray of channel objects as cards and opens LiveActivity when one is tapped. Binding
 * fills in the name and a Glide-loaded image for each row. The click stores the whole array as
 * AppState.history and the tapped position as AppState.selectedIndex before starting the activity,
 * so together they name the chosen channel. ChannelCardAdapter uses the same card layout and
 * AppState fields but calls a listener instead of starting an activity.
 */
package com.jalretor.india.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pocket.tv.R
import com.jalretor.india.LiveActivity
import com.jalretor.india.state.AppState
import org.json.JSONArray
import org.json.JSONException

class LiveChannelAdapter(private val mContext: Context, private val cards: JSONArray?) : RecyclerView.Adapter<LiveChannelAdapter.LiveChannelViewHolder>() {

    /**
     * A null array gives zero rows, so the cards!! calls run only when cards is set.
     */
    override fun getItemCount(): Int = cards?.length() ?: 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LiveChannelViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.main_list_single_card, null)
        return LiveChannelViewHolder(view)
    }

    override fun onBindViewHolder(holder: LiveChannelViewHolder, i: Int) {
        try {
            // A missing name or image shows an empty title and the fallback image, so a recycled
            // card keeps nothing of the row it showed before.
            val jObj = cards!!.getJSONObject(i)
            holder.titleView.text = jObj.optString("ch_name")
            Glide.with(mContext.applicationContext).load(String.format(AppState.imageUrlFormat, jObj.optString("ch_image"))).placeholder(R.drawable.fallback).error(R.drawable.fallback).into(holder.imageView)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        holder.itemView.setOnClickListener {
            val intent = Intent(mContext, LiveActivity::class.java)
            AppState.history = cards!!
            AppState.selectedIndex = holder.adapterPosition
            mContext.startActivity(intent)
            (mContext as Activity).overridePendingTransition(R.anim.slide_in_bottom_fade, R.anim.slide_out_top_fade)
        }
    }

    inner class LiveChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tvTitle) as TextView
        val imageView: ImageView = view.findViewById(R.id.itemImage) as ImageView
    }
}

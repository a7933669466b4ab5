/*
 * Shows a JSONArray of channel objects as cards, each with a name and an image loaded by Glide. A
 * tap does not open a screen here. It stores the whole array and the tapped position in AppState,
 * then calls the ChannelListener's playCurrentChannel, so the listener can find the channel
 * through those two fields.
 */
package com.jalretor.india.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pocket.tv.R
import com.jalretor.india.state.AppState
import com.jalretor.india.state.ChannelListener
import org.json.JSONArray
import org.json.JSONException

class ChannelCardAdapter(private val mContext: Context, private val channels: JSONArray?, private val clickItem: ChannelListener) : RecyclerView.Adapter<ChannelCardAdapter.ChannelViewHolder>() {

    override fun getItemCount(): Int = channels?.length() ?: 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ChannelViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.main_list_single_card, null)
        return ChannelViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, i: Int) {
        try {
            // A row missing "ch_name" or "ch_image" shows an empty title and the fallback image;
            // its click listener is still set below.
            val jObj = channels!!.getJSONObject(i)
            holder.titleView.text = jObj.optString("ch_name")
            // The image URL is AppState.imageUrlFormat with the "ch_image" value put in its
            // placeholder; the fallback drawable shows while loading and on failure.
            Glide.with(mContext.applicationContext).load(String.format(AppState.imageUrlFormat, jObj.optString("ch_image"))).placeholder(R.drawable.fallback).error(R.drawable.fallback).into(holder.imageView)
        } catch (e: JSONException) {
            // If entry i is not a JSON object, the title and image are left as the recycled holder
            // had them.
            e.printStackTrace()
        }
        holder.itemView.setOnClickListener {
            AppState.history = channels!!
            AppState.selectedIndex = holder.adapterPosition
            clickItem.playCurrentChannel()
        }
    }

    inner class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tvTitle) as TextView
        val imageView: ImageView = view.findViewById(R.id.itemImage) as ImageView
    }
}

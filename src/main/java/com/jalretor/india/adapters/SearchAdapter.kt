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

/**
 * Search results from a JSONArray; every row shows the same categoryName as its subtitle.
 */
class SearchAdapter(private val mContext: Context, private var channels: JSONArray?, private val categoryName: String) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    /**
     * Replaces the results and redraws every row; the array is stored without copying.
     */
    fun setData(jsonArray: JSONArray) {
        this.channels = jsonArray
        notifyDataSetChanged()
    }

    /**
     * Zero rows until results arrive while channels is null.
     */
    override fun getItemCount(): Int = channels?.length() ?: 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SearchViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_list_items, null)
        return SearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, i: Int) {
        try {
            // Entries without "ch_name" or "ch_image" show an empty title and the fallback image.
            val jObj = channels!!.getJSONObject(i)
            holder.titleView.text = jObj.optString("ch_name")
            holder.subtitleView.text = categoryName
            Glide.with(mContext.applicationContext).load(String.format(AppState.imageUrlFormat, jObj.optString("ch_image"))).placeholder(R.drawable.fallback).error(R.drawable.fallback).into(holder.imageView)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        holder.itemView.setOnClickListener {
            val intent = Intent(mContext, LiveActivity::class.java)
            // The current results array and tapped index go to AppState; setData later does not
            // change what was already stored.
            AppState.history = channels!!
            // Read at click time so the index matches channels even after setData refreshes the list.
            AppState.selectedIndex = holder.adapterPosition
            mContext.startActivity(intent)
            (mContext as Activity).overridePendingTransition(R.anim.slide_in_bottom_fade, R.anim.slide_out_top_fade)
        }
    }

    inner class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_song_name) as TextView
        val subtitleView: TextView = view.findViewById(R.id.tv_song_subtext) as TextView
        val imageView: ImageView = view.findViewById(R.id.iv_song_image) as ImageView
    }
}

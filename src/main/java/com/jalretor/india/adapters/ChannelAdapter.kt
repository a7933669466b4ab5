/*
 * Binds each entry of a JSON array of channels to a card that shows the channel name and an image
 * loaded through Glide, and opens LiveActivity when a card is tapped. On a tap it stores the whole
 * array and the tapped position in AppState before starting the activity, so the next screen reads
 * both from there. The context must be an Activity, because the slide transition is applied to it
 * by a cast.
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

class ChannelAdapter(private val mContext: Context, private val channels: JSONArray?) : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {

    override fun getItemCount(): Int {
        // A null array shows an empty list rather than failing.
        return if(channels==null){ 0 }else{channels!!.length()}
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ChannelAdapter.ChannelViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.main_list_single_card, null)
        return ChannelViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        try {
            // A missing array is turned into an exception here; a missing "ch_name" or "ch_image"
            // shows an empty title and the fallback image.
            val channel = channels?.getJSONObject(position)?: throw NullPointerException()
            holder.titleView.text = channel.optString("ch_name")
            // The application context keeps the image request independent of the activity's
            // lifecycle; the URL is "ch_image" placed into AppState.imageUrlFormat, which with
            // "%s" is the value unchanged.
            Glide.with(mContext.applicationContext)
                .load(String.format(AppState.imageUrlFormat, channel.optString("ch_image")))
                .placeholder(R.drawable.fallback)
                .error(R.drawable.fallback)
                .into(holder.imageView)
        }
        catch (e : JSONException){
            // Malformed JSON only leaves the card unfilled; the click listener below is still
            // attached.
            e.printStackTrace()
        }

        holder.itemView.setOnClickListener {
            val intent = Intent(mContext, LiveActivity::class.java)
            AppState.history = channels?: throw NullPointerException()
            // adapterPosition is read at tap time, so it reflects the item's current place rather
            // than the position it was bound at.
            AppState.selectedIndex = holder.adapterPosition
            mContext.startActivity(intent)
            (mContext as Activity).overridePendingTransition(R.anim.slide_in_bottom_fade, R.anim.slide_out_top_fade)
        }
    }

    inner class ChannelViewHolder(view: View):RecyclerView.ViewHolder(view){
        val titleView = view.findViewById(R.id.tvTitle) as TextView
        val imageView = view.findViewById(R.id.itemImage) as ImageView
    }
}

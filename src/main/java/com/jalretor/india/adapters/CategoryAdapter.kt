/*
 * Shows one row per Category, each with its name, a horizontal list of that category's channels
 * and a "more" button. Each bind builds a LiveChannelAdapter over the category's channels
 * JSONArray, so taps on single cards are handled there. The "more" button writes the category's
 * channels and name into the shared AppState and then opens ShowAllActivity with a slide
 * transition.
 */
package com.jalretor.india.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pocket.tv.R
import com.jalretor.india.ShowAllActivity
import com.jalretor.india.models.Category
import com.jalretor.india.state.AppState

class CategoryAdapter(private val mContext: Context, private val categories: ArrayList<Category>?) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * A null list gives zero rows, so onBindViewHolder is never reached while categories is null.
     */
    override fun getItemCount(): Int = categories?.size ?: 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CategoryViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.main_list_item, null)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(itemRowHolder: CategoryViewHolder, i: Int) {
        val catName = categories!![i].name
        val jsonData = categories!![i].channels
        itemRowHolder.titleView.text = catName
        // A new inner adapter is built on every bind, so a recycled row always shows the channels
        // of the category at i.
        val adapter = LiveChannelAdapter(mContext, jsonData)
        itemRowHolder.recyclerView.setHasFixedSize(true)
        itemRowHolder.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false)
        itemRowHolder.recyclerView.adapter = adapter
        itemRowHolder.recyclerView.setNestedScrollingEnabled(false)
        itemRowHolder.moreButton.setOnClickListener {
            // Position is read at click time, not taken from the bound i, so the right category is
            // used after rows move; its channels and name must be non-null.
            val position = itemRowHolder.adapterPosition
            val intent = Intent(this@CategoryAdapter.mContext, ShowAllActivity::class.java)
            AppState.history = categories[position].channels!!
            AppState.lastMessage = categories[position].name!!
            // startActivity runs before the cast, and the cast needs mContext to be an Activity.
            this@CategoryAdapter.mContext.startActivity(intent)
            (this@CategoryAdapter.mContext as Activity).overridePendingTransition(R.anim.slide_in_bottom_fade, R.anim.slide_out_top_fade)
        }
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.itemTitle) as TextView
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view_list) as RecyclerView
        val moreButton: TextView= view.findViewById(R.id.btnMore) as TextView
    }
}

/*
 * Lists categories by name inside a drawer that is controlled through the CategoryListener. A tap
 * stores the category's channels and name in AppState, asks the listener to close the drawer, then
 * starts ShowAllActivity with a slide transition. This is the same hand-off that CategoryAdapter's
 * "more" button uses.
 */
package com.jalretor.india.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pocket.tv.R
import com.jalretor.india.ShowAllActivity
import com.jalretor.india.listeners.CategoryListener
import com.jalretor.india.models.Category
import com.jalretor.india.state.AppState

class GenreListAdapter(private val mContext: Context, private val genres: ArrayList<Category>?, private val closeDrawerInterface: CategoryListener) : RecyclerView.Adapter<GenreListAdapter.GenreViewHolder>() {

    /**
     * A null list gives zero rows, which keeps the genres!! in onBindViewHolder from being
     * reached.
     */
    override fun getItemCount(): Int = genres?.size ?: 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): GenreViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.genres_list_items, null)
        return GenreViewHolder(view)
    }

    override fun onBindViewHolder(itemRowHolder: GenreViewHolder, i: Int) {
        val catName = genres!![i].name
        itemRowHolder.titleView.text = catName
        itemRowHolder.itemView.setOnClickListener {
            // Position is read at click time so it matches genres if rows moved after this bind;
            // genres[position].channels and name must be non-null.
            val position = itemRowHolder.adapterPosition
            val intent = Intent(mContext, ShowAllActivity::class.java)
            AppState.history = genres[position].channels!!
            AppState.lastMessage = genres[position].name!!
            closeDrawerInterface.closeDrawer()
            mContext.startActivity(intent)
            (mContext as Activity).overridePendingTransition(R.anim.slide_in_bottom_fade, R.anim.slide_out_top_fade)
        }
    }

    inner class GenreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.textView) as TextView
    }

}

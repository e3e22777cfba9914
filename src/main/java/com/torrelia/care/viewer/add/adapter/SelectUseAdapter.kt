/*
 * Shows UseModel entries as selectable cards, tracking the chosen one in selectModel and reporting
 * it through the select callback. Tapping an ordinary card moves the selection and redraws the
 * list. Tapping the non-custom card whose uuid is "2000" turns it into a text field. Pressing
 * Enter there adds a custom entry, saves the custom entries to preferences under
 * custom_device_name and inserts the entry before the last card. Custom cards show a close button
 * that passes the entry to the delete callback, and the adapter does not remove the entry itself.
 */
package com.torrelia.care.viewer.add.adapter

import com.torrelia.care.viewer.callback.ResultCallback2

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hm.base.BaseApplication
import com.hm.hrouter.utils.TextUtils
import com.torrelia.care.viewer.R
import com.torrelia.framwork.bean.UseModel
import com.torrelia.framwork.utiles.PreferenceUtils

import java.util.ArrayList
import java.util.UUID

class SelectUseAdapter : RecyclerView.Adapter<SelectUseAdapter.ViewHoder>() {
    private var deleteCallback: ResultCallback2<UseModel>? = null
    private var selectCallback: ResultCallback2<UseModel>? = null
    val useModels: MutableList<UseModel> = ArrayList()
    /**
     * Set when a selected item is bound or tapped, and used on the next tap to clear the previous
     * item's isSelect flag.
     */
    var selectModel: UseModel? = null
    fun setDeleteCallback(callback: ResultCallback2<UseModel>) {
        this.deleteCallback = callback
    }

    fun setSelectCallback(callback: ResultCallback2<UseModel>) {
        this.selectCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHoder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_use_item_layout, parent, false)
        return ViewHoder(view)
    }

    override fun getItemCount(): Int {
        return useModels.size
    }

    override fun onBindViewHolder(holder: ViewHoder, position: Int) {
        val useModel = useModels[position]
        // Int.MIN_VALUE is Glide's original-size marker, so the icon is loaded at its source size
        // rather than the view's size.
        Glide.with(BaseApplication.getInstance())
            .load(useModel.icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.use_custom_img)
            .error(R.drawable.use_custom_img)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .into(holder.useItemImgIv)
        holder.useNameTv.text = useModel.name
        // Visibilities are reset on every bind because a recycled holder may still show the input
        // field from an earlier tap.
        holder.useItemImgIv.visibility = View.VISIBLE
        holder.useNameTv.visibility = View.VISIBLE
        holder.customInputNameEt.visibility = View.GONE
        if (useModel.isSelect) {
            // The callback fires during binding only while nothing is recorded yet, so an item
            // that arrives already selected is reported once and not on every rebind.
            if (selectModel == null) {
                selectCallback?.onResult(useModel)
            }
            selectModel = useModel
            holder.itemLayout.setBackgroundResource(R.drawable.round_3978fb_edge_bg)
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.round_f8f8f8_bg)
        }
        if (useModel.isCustom) {
            holder.imageButtonClose.visibility = View.VISIBLE
        } else {
            holder.imageButtonClose.visibility = View.GONE
        }
        holder.imageButtonClose.setOnClickListener {
            deleteCallback?.onResult(useModel)

        }

        holder.itemView.setOnClickListener {
            // Any custom entry, or any built-in entry whose uuid is not "2000", is an ordinary
            // choice; only the built-in "2000" entry opens name input.
            if (useModel.isCustom || useModel.uuid != "2000") {
                // The previous pick is unmarked first, so the full redraw shows it unselected and
                // shows this item selected.
                selectModel?.isSelect = false
                selectCallback?.onResult(useModel)
                useModel.isSelect = true
                selectModel = useModel
                notifyDataSetChanged()
            } else {
                // 点击“自定义”项时切换为输入框，回车后新增自定义名称
                holder.itemLayout.setBackgroundResource(R.drawable.round_3978fb_edge_bg)
                holder.useItemImgIv.visibility = View.GONE
                holder.useNameTv.visibility = View.GONE
                holder.customInputNameEt.visibility = View.VISIBLE
                holder.customInputNameEt.requestFocus()
                holder.customInputNameEt.setOnEditorActionListener { v, actionId, event ->
                    if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                        holder.useItemImgIv.visibility = View.VISIBLE
                        holder.useNameTv.visibility = View.VISIBLE
                        holder.customInputNameEt.visibility = View.GONE
                        val text = v.text.toString().trim()
                        // Blank input just closes the field without adding an entry.
                        if (!TextUtils.isEmpty(text)) {
                            val model = UseModel()
                            model.uuid = UUID.randomUUID().toString()
                            model.name = text
                            model.isCustom = true
                            model.package_id = useModel.package_id
                            // The saved list holds the custom entries already in useModels plus
                            // the new one.
                            val list: MutableList<UseModel> = ArrayList(useModels.filter { it.isCustom })
                            list.add(model)
                            PreferenceUtils.getInstance(v.context)
                                .putList("custom_device_name", list)
                            // Inserting at size - 1 puts the entry just before the last card. For
                            // example, with 5 items it lands at index 4 and the old last card
                            // moves to index 5. The list cannot be empty here, because one of its
                            // cards was tapped.
                            useModels.add(useModels.size - 1, model)
                        }
                        notifyDataSetChanged()
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * Replaces the contents of useModels rather than the list object, so outside references to
     * useModels stay valid. selectModel is not reset.
     */
    fun setUseModels(dataList: List<UseModel>) {
        useModels.clear()
        useModels.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Looks up the item views once from select_use_item_layout so that binding can reuse them.
     */
    class ViewHoder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var useItemImgIv = itemView.findViewById<AppCompatImageView>(R.id.use_item_img_iv)
        var useNameTv = itemView.findViewById<AppCompatTextView>(R.id.use_name_tv)
        var customInputNameEt = itemView.findViewById<AppCompatEditText>(R.id.custom_input_name_et)
        var imageButtonClose = itemView.findViewById<ImageButton>(R.id.imageButtonClose)
        var itemLayout = itemView.findViewById<View>(R.id.item_layout)

    }


}

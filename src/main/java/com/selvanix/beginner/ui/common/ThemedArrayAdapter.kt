/*
 * Base for spinner or list adapters over a fixed list that leaves row creation to subclasses
 * through createView and createDropDownView. Normal rows always get the layout given at
 * construction. Drop-down rows get the current resource, which setResource can change. They use
 * the inflater set by setDropDownViewTheme, or the plain one when no theme was set.
 */
package com.selvanix.beginner.ui.common

import android.content.Context
import android.content.res.Resources
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.ThemedSpinnerAdapter

/**
 * 源码中参考 ArrayAdapter 类
 */
abstract class ThemedArrayAdapter<T>(private val mContext: Context, private var resource: Int, objects: List<T>) : BaseAdapter(), ThemedSpinnerAdapter {
    private val inflater: LayoutInflater
    private var themedInflater: LayoutInflater? = null
    /**
     * Fixed copy of the constructor layout, so setResource never changes what getView passes on.
     */
    private val initialResource: Int
    protected var objects: List<T> = objects
        protected set

    override fun getCount(): Int {
        return objects.size
    }

    override fun getItem(position: Int): T? {
        // No bounds check: a position outside 0 until count throws from the list.
        return objects[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(inflater, position, convertView, parent, initialResource)
    }

    fun setResource(resource: Int) {
        this.resource = resource
    }

    override fun setDropDownViewTheme(theme: Resources.Theme?) {
        // A null theme clears the override, so drop-downs fall back to the main inflater. A theme
        // equal to the main inflater's own theme reuses that inflater instead of wrapping the
        // context again.
        themedInflater = if (theme == null)
            null
        else if (theme == inflater.context.theme)
            inflater
        else
            LayoutInflater.from(ContextThemeWrapper(mContext, theme))
    }

    override fun getDropDownViewTheme(): Resources.Theme? {
        return themedInflater?.context?.theme
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Example: after setResource with a new layout, drop-down rows receive the new id while
        // getView still passes initialResource.
        return createDropDownView(themedInflater ?: inflater, position, convertView, parent, resource)
    }

    /**
     * 创建下拉视图
     */
    abstract fun createDropDownView(inflater: LayoutInflater, position: Int, convertView: View?, parent: ViewGroup, resource: Int): View

    /**
     * 创建视图
     */
    abstract fun createView(inflater: LayoutInflater, position: Int, convertView: View?, parent: ViewGroup, resource: Int): View

    init {
        this.inflater = LayoutInflater.from(mContext)
        this.initialResource = resource
    }
}

/*
 * Attaches a numeric badge view to one item of a BottomNavigationView. It inflates the badge
 * layout against the item found by its ID, then sets the count text. Each call adds another badge
 * view to that item.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.eltezo.businessweek.reader.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * 底部导航栏工具类
 */
object BottomNavigationUtil
{
	/**
	 * 设置附加在底部导航栏上的通知徽章
	 * @param activity 需要使用到它的活动
	 * @param bottomNavigationView 底部导航栏实例
	 * @param itemId 底部导航栏中目标按钮的ID
	 * @param itemCount 通知徽章中显示的数字
	 */
	@JvmStatic
	fun setNotificationBadge(activity: Activity, bottomNavigationView: BottomNavigationView, itemId: Int, itemCount: Int = 0)
	{
		val bottomNavigationItemView: BottomNavigationItemView? = bottomNavigationView.findViewById(itemId)
		// Inflating with the item as parent but attachToRoot false gives the badge its layout
		// params without adding it; it is added at the end.
		val badge: View = LayoutInflater.from(activity).inflate(R.layout.component_tabbar_badge, bottomNavigationItemView, false)
		val tvBadge: TextView = badge.findViewById<TextView>(R.id.notificationsBadgeTextView)!!

		// A count of zero or below shows an empty badge instead of a number.
		if (itemCount > 0)
		{
			tvBadge.text = itemCount.toString()
		}
		else
		{
			tvBadge.text = ""
		}
		// If no item has that ID, the inflated badge is dropped and nothing is shown.
		bottomNavigationItemView?.addView(badge)
	}
}

/*
 * Shows package names as rows holding each app's label and icon, looked up through the
 * PackageManager each time a row is bound. getView reuses the recycled row when one is given, and
 * otherwise inflates the layout resource passed to the constructor.
 */
package com.renrador.gbr.ui.`object`

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.renrador.gbr.R

class ChooserArrayAdapter(
    context: Context,
    resource: Int,
    packages: List<String>
) : ArrayAdapter<String>(context,resource,packages){
    var mPm : PackageManager = context.packageManager
    var mPackages : List<String> = packages
    var mResource = resource


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val packageName = mPackages[position]


        var view = convertView ?: LayoutInflater.from(context).inflate(mResource,null)
        try {
            view.findViewById<TextView>(R.id.tv_app_name).text = mPm.getApplicationLabel(mPm.getApplicationInfo(packageName,0))
            val drawable = mPm.getApplicationIcon(packageName)
            view.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(drawable)

        }catch (e : PackageManager.NameNotFoundException){
            e.printStackTrace()
        }



        return view
    }
}

package app.util

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView

object ViewUtils {

    /**
     * Загрузка изобраения в ImageView
     *
     * @param view ImageView, куда загрузить картинку
     * @param url URL изображения
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // A null URL clears the view, so a reused ImageView does not keep an earlier image.
        url?.let {
            Glide.with(view.context)
                .load(it)
                .apply(RequestOptions())
                .into(view)
        } ?: Glide.with(view.context).clear(view)
    }

    /**
     * задать нижний отступ одному из элементов
     *
     * @param view View, для которой необходимо задать отступы
     * @param marginPx Значение отступа снизу
     */
    @JvmStatic
    fun setBottomMargin(view: View, marginPx: Float) {
        // Throws ClassCastException unless the view's parent is a ConstraintLayout.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = marginPx.toInt()
        // Assigning the params back is what makes the view request a new layout.
        view.layoutParams = layoutParams
    }

    /**
     * очистить меню BottomNavigationView и применить к нему переданный идентификатор
     *
     * @param navigationView BottomNavigationView для конфигурации
     * @param menuItemId идентификатор для меню
     */
    @JvmStatic
    fun selectMenuItem(navigationView: BottomNavigationView, menuItemId: Int) {
        navigationView.menu.clear()
        navigationView.inflateMenu(menuItemId)
    }
    @JvmStatic
    fun setImage(view: ImageView?, drawableId: Int?) {
        // Does nothing when either argument is null.
        if (view != null && drawableId != null) {
            view.setImageResource(drawableId)
        }
    }


}

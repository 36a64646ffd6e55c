package app.ui

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import selvevel.inagakih.customin.R

/** The input pad's record: the cells of the record shown. */
class InputPadViewModel : ViewModel() {
    /**
     * Typed as Any, so observers must cast what they receive. Created without a value, it holds
     * null until first set.
     */
    val recordListLiveData = MutableLiveData<Any>()
}

/** The date and time picker theme of each colour theme (parallel with color_theme_color). */
val themeTextColors = listOf(
    R.style.PickerTheme_00, R.style.PickerTheme_01, R.style.PickerTheme_02, R.style.PickerTheme_03, R.style.PickerTheme_04,
    R.style.PickerTheme_05, R.style.PickerTheme_06, R.style.PickerTheme_07, R.style.PickerTheme_08, R.style.PickerTheme_09
)

fun Int.adjustColor(resources: Resources): Int = dimColorForDarkMode(this, resources)

fun trimTrailingComma(text: String): String = text.trimTrailingCommas()

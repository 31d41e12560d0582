/*
 * Writes the date chosen in a DatePickerDialog into a text field, formatted by
 * getFormattedDateSimple.
 */
package com.project.fotograpp.view

import com.google.android.material.textfield.TextInputEditText
import com.project.fotograpp.util.getFormattedDateSimple
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar

class DateSetListener(
   private val edtxDate: TextInputEditText
) :
   DatePickerDialog.OnDateSetListener {

   override fun onDateSet(
      view: DatePickerDialog,
      year: Int,
      monthOfYear: Int,
      dayOfMonth: Int
   ) {
      // Starts from the current moment, so the time of day stays as now and only the year, month
      // and day are replaced. Calendar.MONTH counts from 0, so monthOfYear is stored unchanged.
      val calendar = Calendar.getInstance()
      calendar[Calendar.YEAR] = year
      calendar[Calendar.MONTH] = monthOfYear
      calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

      edtxDate.setText(
         getFormattedDateSimple(calendar.timeInMillis)
      )
   }


}

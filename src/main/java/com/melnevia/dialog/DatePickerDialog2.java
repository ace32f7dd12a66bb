/*
 * Wraps a spinner-style date picker in a dialog fragment and keeps the chosen date and its
 * optional bounds in fields, so they can be set before or after the dialog exists. onCreateDialog
 * builds the picker from those fields. The setters change the live picker only once it has been
 * built. A picked date travels from the platform callback onDateSet to the registered
 * OnDateChangedListener.
 */
package com.melnevia.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.DatePicker;

import com.melnevia.view.SpinnerDatePickerDialog;

import java.util.Calendar;

public class DatePickerDialog2 extends MelneviaDialogFragment implements DatePickerDialog.OnDateSetListener {

    private OnDateChangedListener dateListener;

    private DatePickerDialog datePickerDialog;
    /**
     * Stays null until setDate is called or onCreateDialog runs; onCreateDialog falls back to the
     * current date and time.
     */
    private Calendar selectedDate;
    private Calendar minDate;
    private Calendar maxDate;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }

        int year = selectedDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the same convention DatePicker uses, so the value
        // is passed through unchanged.
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new SpinnerDatePickerDialog(
                getActivity(),
                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                this,
                year,
                month,
                day);

        // A transparent window background means only the picker's own drawing shows around it.
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (minDate != null) {
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }

        if (maxDate != null) {
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }

        datePickerDialog.setTitle(null);

        return datePickerDialog;
    }

    /**
     * Stores the date and moves the picker to it if the dialog is already built. Before that,
     * onCreateDialog reads the stored value instead.
     */
    public void setDate(Calendar d) {
        selectedDate = d;
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        if (datePickerDialog != null) {
            datePickerDialog.getDatePicker().updateDate(year, month, day);
        }
    }

    public void setMaxDate(Calendar d){
      maxDate = d;
      if (datePickerDialog != null) {
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
      }
    }

    public void setMinDate(Calendar d){
      minDate = d;
      if (datePickerDialog != null) {
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
      }
    }

    public void setDateListener(OnDateChangedListener l) {
        dateListener = l;
    }


    @Override
    public void onDateSet(DatePicker datePicker, int i, int j, int k) {
        if (dateListener != null) {
            dateListener.onDateSelected(datePicker, i, j, k);
        }
    }

    public interface OnDateChangedListener {
        void onDateSelected(DatePicker datePicker, int i, int j, int k);
    }
}

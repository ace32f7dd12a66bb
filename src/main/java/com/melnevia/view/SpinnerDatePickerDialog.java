/*
 * A DatePickerDialog that, on API 24 only, replaces its picker's internal delegate with the
 * spinner delegate through reflection. The constructor uses findField to locate the dialog's
 * DatePicker field and the picker's delegate field. It then builds a spinner delegate and
 * re-initialises the picker with the requested date. Any reflection failure is printed, and the
 * dialog keeps its stock picker.
 */
package com.melnevia.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class SpinnerDatePickerDialog extends DatePickerDialog {

    // On API 24 the picker ignores the spinner mode, so the spinner delegate is swapped in by reflection
    public SpinnerDatePickerDialog(Context context, int themeResId, OnDateSetListener listener,
                                   int year, int month, int dayOfMonth) {
        super(context, themeResId, listener, year, month, dayOfMonth);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) return;

        try {
            // findField returns null when no field matches, and the exception that follows ends up
            // in the outer catch.
            DatePicker picker = ((DatePicker) findField(DatePickerDialog.class, DatePicker.class, "mDatePicker").get(this));
            Field delegateField = findField(DatePicker.class, Class.forName("android.widget.DatePicker$DatePickerDelegate"), "mDelegate");
            Object delegate = delegateField.get(picker);
            Class<?> spinnerDelegateClass = Class.forName("android.widget.DatePickerSpinnerDelegate");
            // The swap is skipped when the spinner delegate is already in place.
            if (delegate.getClass() != spinnerDelegateClass) {
                Constructor spinnerDelegateConstructor = spinnerDelegateClass.getDeclaredConstructor(DatePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                spinnerDelegateConstructor.setAccessible(true);
                // The current children and delegate are kept so they can be restored if building
                // the replacement fails.
                View[] oldViews = new View[picker.getChildCount()];
                for (int i = 0; i < oldViews.length; i++) oldViews[i] = picker.getChildAt(i);
                // The field and the children are cleared first, so the new delegate starts from an
                // empty picker.
                delegateField.set(picker, null);
                picker.removeAllViews();
                Object spinnerDelegate;
                try {
                    spinnerDelegate = spinnerDelegateConstructor.newInstance(picker, context, null, android.R.attr.datePickerStyle, 0);
                } catch (Exception e) {
                    // Puts back the earlier children and delegate before rethrowing, so the outer
                    // catch leaves the picker as it was.
                    picker.removeAllViews();
                    for (View view : oldViews) picker.addView(view);
                    delegateField.set(picker, delegate);
                    throw e;
                }
                delegateField.set(picker, spinnerDelegate);
                // The new delegate does not hold the date yet. The picker is re-initialised with
                // the date and with this dialog as its change listener.
                picker.init(year, month, dayOfMonth, this);
                picker.setCalendarViewShown(false);
                picker.setSpinnersShown(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a field by name first. If there is none, it takes the first declared field whose
     * type equals fieldClass exactly, and returns null when neither matches. Only fields declared
     * on objectClass itself are searched.
     */
    private Field findField(Class objectClass, Class fieldClass, String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException ignore) {}

        for (Field field : objectClass.getDeclaredFields()) {
            if (field.getType() == fieldClass) {
                field.setAccessible(true);
                return field;
            }
        }

        return null;
    }
}

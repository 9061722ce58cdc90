/*
 * Dialog fragment that builds a DatePickerDialog whose latest selectable date is thirteen years
 * before now. The initial date comes from the year, month and day arguments set by newInstance.
 * Without arguments it opens on January 1st, twenty years back. The hosting activity must
 * implement OnDateSetListener, which receives the chosen date.
 */
package com.talvino.musera.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment
{


    private DatePickerDialog.OnDateSetListener dateSetListener;


    public static DatePickerFragment newInstance(int year, int month, int day)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setArguments(bundle);
        return datePickerFragment;
    }

    @Override
    public void onAttach(Activity context)
    {
        super.onAttach(context);

        // A host without the listener fails at attach time instead of when a date is picked.
        if (context instanceof DatePickerDialog.OnDateSetListener)
        {
            dateSetListener = (DatePickerDialog.OnDateSetListener) context;
        }
        else
        {
            throw new ClassCastException("You should implement onDateSetListener on parent activity");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Calendar c;

        Calendar min = Calendar.getInstance();
        // Despite its name, this is used as the maximum date. For example, if today is in year Y,
        // the last pickable day is the same day in year Y-13.
        min.add(Calendar.YEAR, -13);

        DatePickerDialog datePickerDialog = null;

        if (getArguments() != null)
        {
            int year = getArguments().getInt("year", -1);
            // A missing month defaults to 1, so only a missing year or day hits the -1 check
            // below.
            int month = getArguments().getInt("month", 1);
            int day = getArguments().getInt("day", -1);

            // When any value is -1, no dialog is built and null is returned.
            if (year == -1 || month == -1 || day == -1)
            {
                return datePickerDialog;
            }
            datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
            datePickerDialog.getDatePicker().setMaxDate(min.getTimeInMillis());
        }
        else
        {
            c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            // Month 0 is January in Calendar, so in year Y the picker opens on 1 January of Y-20.
            datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener,
                    c.get(Calendar.YEAR) - 20,
                    0,
                    1);
            datePickerDialog.getDatePicker().setMaxDate(min.getTimeInMillis());
        }
        return datePickerDialog;
    }
}

/*
 * Static helpers that build an Integer adapter for a numeric range spinner, report whether a
 * network is available, and capitalize names, including hyphenated ones.
 */
package com.velmeren.prenoms;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class PrenomUtils
{
    public static ArrayAdapter<Integer> createRangeSpinnerAdapter(Activity activity, int style, int min, int max)
    {
        ArrayList<Integer> values = new ArrayList<>();
        // Fills values inclusively from min to max, so min 1 and max 3 give 1, 2, 3; a min greater
        // than max leaves the adapter empty.
        for (int i = min; i <= max; i++)
        {
            values.add(i);
        }
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(activity,
            style, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; no active network gives false.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static String capitalizeName(String name)
    {
        // Null and empty input both give an empty string.
        if (name == null || name.length() == 0)
        {
            return "";
        }
        else if (name.length() == 1)
        {
            return name.toUpperCase();
        }
        else if (!name.contains("-"))
        {
            return String.valueOf(name.charAt(0)).toUpperCase()
                    + name.substring(1).toLowerCase();
        }
        else
        {
            // Each hyphen-separated part is capitalized by a recursive call and the hyphens are
            // put back between them, so jean-PAUL gives Jean-Paul.
            String []parts = name.split("-");
            StringBuilder p = new StringBuilder();
            for (int i = 0; i < parts.length - 1; i++)
            {
                p.append(capitalizeName(parts[i])).append("-");
            }
            p.append(capitalizeName(parts[parts.length - 1]));
            return p.toString();

        }
    }
}

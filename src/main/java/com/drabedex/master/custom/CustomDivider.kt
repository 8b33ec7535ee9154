package com.drabedex.master.custom

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A thin line between the rows of a vertical list. */
class CustomDivider(context: Context) : DividerItemDecoration(context, VERTICAL)

package com.android.launcher3;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the activities that show launcher items and their long-press menus (the Launcher). */
public abstract class BaseDraggingActivity extends AppCompatActivity {
}

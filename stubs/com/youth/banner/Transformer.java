/*
 * Stand-in for the com.youth.banner library's page transformers: Default is the plain slide,
 * which moves pages without any extra effect.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}

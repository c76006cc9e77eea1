/*
 * Closes the design catalog activity when its bottom sheet is dragged almost shut. onStateChanged
 * keeps the activity's shared sheetShowing flag current: false while the sheet is moving, true
 * once it rests expanded or collapsed. onSlide reads that flag, so only a slide in progress below
 * the threshold hides the sheet and finishes the activity.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ComicDesignCatalogBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final ComicDesignCatalogActivity catalogActivity;

    ComicDesignCatalogBottomSheetCallback(ComicDesignCatalogActivity catalogActivity) {

        this.catalogActivity = catalogActivity;

    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {

        // Other states, such as hidden, leave the flag as it was.
        if (newState == BottomSheetBehavior.STATE_DRAGGING ||
                newState == BottomSheetBehavior.STATE_SETTLING) {
            catalogActivity.sheetShowing = false;
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED ||
                newState == BottomSheetBehavior.STATE_COLLAPSED) {
            catalogActivity.sheetShowing = true;
        }

    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        // Offsets run from 1 when expanded to 0 when collapsed, so 0.1 means the sheet is within a
        // tenth of collapsed or past it.
        if (!catalogActivity.sheetShowing && slideOffset < 0.1f) {

            bottomSheet.setVisibility(View.GONE);
            // Finishing with the transition variant plays any shared-element return animation.
            catalogActivity.supportFinishAfterTransition();

        }

    }

}

/*
 * Shows one image of a string array of image addresses, picked by position, and loads it with
 * Picasso into a plain ImageView. All settings travel in the arguments bundle, so a page the
 * system recreates keeps its image and behaviour. When the page is clickable, a tap starts the
 * full-screen viewer with the whole array and the page's own position.
 */
package com.mimelin.yemeksepeti.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.mimelin.yemeksepeti.app.R;
import com.mimelin.yemeksepeti.app.ui.activity.main.FullScreenImageViewActivity;

/**
 * One page of a gallery: shows the image at its position. A clickable page opens the whole gallery
 * full screen at that image.
 */
public class ImageFragment extends Fragment {

    /**
     * Argument keys, written by newInstance and read back in onCreateView; the two sides must use
     * the same strings.
     */
    private static final String ARG_IMAGES = "images";
    private static final String ARG_POSITION = "position";
    private static final String ARG_CLICKABLE = "clickable";

    /**
     * Each page gets the whole array and not just its own image, so a tap can hand the full
     * gallery to the viewer.
     */
    public static Fragment newInstance(String[] images, int position, boolean clickable) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putStringArray(ARG_IMAGES, images);
        args.putInt(ARG_POSITION, position);
        args.putBoolean(ARG_CLICKABLE, clickable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String[] images = getArguments().getStringArray(ARG_IMAGES);
        // The position must be a valid index of images; out of range, the load below throws.
        final int position = getArguments().getInt(ARG_POSITION);
        ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_image, container, false);
        // The placeholder fills the view while Picasso loads the image in the background.
        Picasso.with(getActivity()).load(images[position]).placeholder(R.drawable.image_placeholder).into(imageView);
        // A page that is not clickable gets no listener, so a tap on it does nothing.
        if (getArguments().getBoolean(ARG_CLICKABLE)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), FullScreenImageViewActivity.class);
                    intent.putExtra("gallery", images);
                    // Example: a gallery of three images tapped on page 1 sends all three
                    // addresses and position 1.
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        }
        return imageView;
    }
}

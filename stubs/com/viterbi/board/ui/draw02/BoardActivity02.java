package com.viterbi.board.ui.draw02;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the maker's board library: a small drawing board, blank or over the
 * image at "extra_image_path" (a URL or a file path). Save writes a PNG of the board and returns
 * its path under "image" with RESULT_OK.
 */
public class BoardActivity02 extends AppCompatActivity {
    private FrameLayout board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        board = new FrameLayout(this);
        board.setBackgroundColor(Color.WHITE);
        ImageView image = new ImageView(this);
        board.addView(image);
        board.addView(new StrokesView(this));
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        FrameLayout root = new FrameLayout(this);
        root.addView(board);
        root.addView(save, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        String path = getIntent().getStringExtra("extra_image_path");
        if (path != null) {
            Glide.with(this).load(path).into(image);
        }
    }

    private void save() {
        Bitmap out = Bitmap.createBitmap(Math.max(1, board.getWidth()), Math.max(1, board.getHeight()), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(out));
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "board_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("image", file.getPath()));
        finish();
    }

    /** The finger strokes, in red over the picture. */
    static class StrokesView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StrokesView(Context context) {
            super(context);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(12);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}

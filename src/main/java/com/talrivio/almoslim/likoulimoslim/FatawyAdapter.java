/*
 * Binds Fatwa items into FatwaHolder rows of one type. Row taps go to an OnItemClickListener with
 * the row's adapter position. Each row also has a copy button, which puts the answer text on the
 * clipboard, and a colour button, which opens AmbilWarnaDialog to recolour that row's answer.
 * notifyItems replaces the contents of the caller's list in place, so the caller's list and the
 * rows always match.
 */
package com.talrivio.almoslim.likoulimoslim;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivio.almoslim.likoulimoslim.boukhari.OnItemClickListener;

import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

public class FatawyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private static final String TAG = "FatawyAdapter_Log";

    private static final int FATWA_ITEM_VIEW_TYPE = 1;
    /**
     * Used only to map a clicked row view back to its adapter position.
     */
    private RecyclerView mRecyclerView;
    private OnItemClickListener onItemClickListener;
    private final Context context;
    /**
     * Owned by the caller and changed in place by notifyItems.
     */
    private final List<Fatwa> mRecyclerViewItems;
    private TextView tvAnswer;
    private ImageView copyText, pickColor;
    /**
     * One colour shared by all rows. Each bind resets it to colorPrimaryDark, and OK in any row's
     * dialog sets it. It is the starting colour of the next dialog opened.
     */
    private int mDefaultColor;


    public FatawyAdapter(Context context, List<Fatwa> recyclerViewItems, RecyclerView recyclerView) {
        this.context = context;
        this.mRecyclerView = recyclerView;
        this.mRecyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemViewType(int position) {
        return FATWA_ITEM_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, not a crash.
        return mRecyclerViewItems == null ? 0 : mRecyclerViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_fatwa, parent, false);

        tvAnswer = view.findViewById(R.id.tv_answer);
        copyText = view.findViewById(R.id.img_copy_text);
        pickColor = view.findViewById(R.id.img_pick_color);
        return new FatwaHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FatwaHolder) {
            final FatwaHolder fatwaHolder = (FatwaHolder) holder;
            final Fatwa fatwaItem = mRecyclerViewItems.get(holder.getAdapterPosition());

            //Sets onCLickListener to setOnItemClickListener
            fatwaHolder.itemView.setOnClickListener(this);

            //Sets the fatwa information
            fatwaHolder.getAnswer().setText(fatwaItem.getAnswer());
            fatwaHolder.getQuestion().setText(fatwaItem.getQuestion());
            // A recycled row drops the colour picked for the fatwa it showed before
            fatwaHolder.getAnswer().setTextColor(fatwaHolder.getQuestion().getTextColors());
        }

        //Take the buttons of the bound row, not of the last created one
        copyText = holder.itemView.findViewById(R.id.img_copy_text);
        pickColor = holder.itemView.findViewById(R.id.img_pick_color);

        // The listener captures the holder, so at click time it copies whatever answer that holder
        // shows, even if it has since been rebound to another fatwa.
        copyText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FatwaHolder fatwaHolder = (FatwaHolder) holder;

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("FatwaTextView", fatwaHolder.getAnswer().getText().toString());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
            }
        });

        // Resetting on every bind means a picked colour only carries into the next dialog until
        // some row is bound again.
        mDefaultColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);

        pickColor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AmbilWarnaDialog dialog = new AmbilWarnaDialog(context, mDefaultColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    // Cancel leaves both the text colour and mDefaultColor unchanged.
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }

                    // Only this holder's answer is recoloured, and the colour lasts until the row
                    // is rebound, because onBindViewHolder copies the question's colours back onto
                    // the answer.
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // color is the color selected by the user.
                        mDefaultColor = color;
                        FatwaHolder fatwaHolder = (FatwaHolder) holder;

                        fatwaHolder.getAnswer().setTextColor(color);
                    }
                });
                dialog.show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // This gives NO_POSITION for a view that is no longer tied to an adapter item, and such
        // taps are dropped below.
        int clickedPos = mRecyclerView.getChildAdapterPosition(v);
        Log.d(TAG, "clickedPosition: " + clickedPos);
        // Taps are ignored until setOnItemClickListener has been called.
        if (onItemClickListener != null && clickedPos != RecyclerView.NO_POSITION) {

            // onItemClickListener is a field of type  OnItemClickListener
            onItemClickListener.onItemClick(v, clickedPos);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void notifyItems(List<Fatwa> items) {
        // The list is cleared and refilled rather than replaced, so the reference shared with the
        // activity sees the new items. notifyDataSetChanged then rebinds every row.
        mRecyclerViewItems.clear();
        mRecyclerViewItems.addAll(items);
        notifyDataSetChanged();
    }
}

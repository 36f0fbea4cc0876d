package com.talrivio.almoslim.likoulimoslim;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Maps the Fatwa to layout and bind it to RecyclerView Adapter
 */
public class FatwaHolder extends RecyclerView.ViewHolder {

    private TextView question;
    private TextView answer;
    /**
     * Call the Base View Holder Constructor
     * the inflated item_fatwa layout is the View and Called from onCreateViewHolder(...) method
     */
    public FatwaHolder(View itemView) {
        // Child views are looked up lazily by the getters, not here.
        super(itemView);
    }

    public TextView getQuestion() {
        // Looked up once and cached. itemView never changes for a holder, so the cached view stays
        // valid.
        if(question == null){
            question = itemView.findViewById(R.id.tv_question);
        }
        return question;
    }

    public TextView getAnswer() {
        if(answer == null){
            answer = itemView.findViewById(R.id.tv_answer);
        }
        return answer;
    }

}

package com.evnoto.king.shark;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.PrefsStore;
import app.core.game.Player;
import app.core.base.data.list.Item;
import app.core.base.data.list.ItemAdapter;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList<Item> items;
    public ItemAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public PrefsStore prefsHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        recyclerView = findViewById(R.id.recycler);
        prefsHelper = new PrefsStore ( this );
        items = new ArrayList<Item>();
        items.add(new Item( PrefsStore.unscramble( ""), "", R.drawable.s01_symbol_coin_tptof));
        items.add(new Item( Player.unscramble(""), PrefsStore.unscramble(""), R.drawable.s03_symbol_vnl));
        items.add(new Item( Player.unscramble(""), PrefsStore.unscramble(""), R.drawable.s11_extra_goldstar_discodanny));
        items.add(new Item( Player.unscramble(""), PrefsStore.unscramble(""), R.drawable.s03_sym3_imperialriches));
        items.add(new Item( Player.unscramble(""), PrefsStore.unscramble(""), R.drawable.s01_symbol_vnl));
        items.add(new Item( Player.unscramble(""), "", R.drawable.chest));
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new ItemAdapter(items, this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // adding item click listener
        adapter.clickListener = new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(MainActivity.this, GameActivity.class));
            }
        };

    }
}

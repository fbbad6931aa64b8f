/*
 * Shows the stored numbers in a multiple-choice list and lets the user narrow them. A search text
 * is matched against the field picked in searchSpinner, and the tariff and currency spinners are
 * built from the stored values. The numbers load on a background thread and are posted back to the
 * view; after that, every filter change rebuilds the visible list through showMatching. The
 * checked state lives on each NumberEntity through setSelected, so a number keeps its tick while
 * filtered out and shows it again when it reappears. Accept hands only the selected numbers that
 * are currently shown to MainActivity.testNumbers.
 */
package test.com.carefulsupport.manual;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import dagger.android.support.DaggerDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import javax.inject.Inject;

import test.com.carefulsupport.R;
import test.com.carefulsupport.data.db.AppDatabase;
import test.com.carefulsupport.data.db.entity.NumberEntity;
import test.com.carefulsupport.databinding.ManualSelectDialogBinding;
import test.com.carefulsupport.ui.activity.MainActivity;

/**
 * Lists the stored numbers, narrowed by a search on number, country or code and by tariff and
 * currency, and hands the checked numbers that are shown to MainActivity's run.
 */
public class ManualSelectDialog extends DaggerDialogFragment {
    @Inject
    AppDatabase db;

    private ManualSelectDialogBinding binding;
    private ArrayAdapter<String> rowAdapter;
    /**
     * Every stored number; empty until the load finishes, so filter callbacks that fire earlier
     * show nothing.
     */
    private List<NumberEntity> numbers = new ArrayList<>();
    /**
     * The numbers now in the list, in row order: row i of listview and rowAdapter is shown.get(i).
     */
    private final List<NumberEntity> shown = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ManualSelectDialogBinding.inflate(inflater, container, false);
        rowAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_multiple_choice);
        binding.listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        binding.listview.setAdapter(rowAdapter);
        // The click has already toggled the row's check, so the new state is read back from the
        // list and copied onto the entity.
        binding.listview.setOnItemClickListener((parent, view, position, id) ->
                shown.get(position).setSelected(binding.listview.isItemChecked(position)));
        // The search field is chosen by position: matches reads 1 as country, 2 as code and any
        // other position as number.
        setSpinner(binding.searchSpinner, getResources().getStringArray(R.array.search_fields));
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                showMatching();
            }
        });
        // Only rows in shown change, so numbers hidden by the filters keep their own selection.
        // setItemChecked does not fire the item click listener, so the entities are updated here
        // directly.
        binding.selectAll.setOnCheckedChangeListener((button, checked) -> {
            for (int i = 0; i < shown.size(); i++) {
                shown.get(i).setSelected(checked);
                binding.listview.setItemChecked(i, checked);
            }
        });
        binding.acceptButton.setOnClickListener(v -> accept());
        binding.cancelButton.setOnClickListener(v -> dismiss());

        // The query runs off the main thread; posting to the root view brings the result back to
        // the UI thread, where the adapters may be touched.
        new Thread(() -> {
            List<NumberEntity> stored = db.numbersDAO().getAll();
            binding.getRoot().post(() -> onNumbersLoaded(stored));
        }).start();
        return binding.getRoot();
    }

    private void onNumbersLoaded(List<NumberEntity> stored) {
        // Takes the DAO's list itself as the backing list, without copying it.
        numbers = stored;
        // TreeSet drops duplicates and sorts, so each tariff and currency appears once and in
        // order. Null values are left out and can then only pass the "All" entry.
        TreeSet<String> tariffs = new TreeSet<>();
        TreeSet<String> currencies = new TreeSet<>();
        for (NumberEntity number : stored) {
            if (number.getTariff() != null) tariffs.add(number.getTariff());
            if (number.getCurrency() != null) currencies.add(number.getCurrency());
        }
        // Each spinner gets "All" at position 0 and the sorted values after it; for example,
        // tariffs "B", "A", "A" give "All", "A", "B".
        setSpinner(binding.priceSpinner, withAll(tariffs));
        setSpinner(binding.currencySpinner, withAll(currencies));
        showMatching();
    }

    private String[] withAll(TreeSet<String> values) {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.all));
        items.addAll(values);
        return items.toArray(new String[0]);
    }

    private void setSpinner(Spinner spinner, String[] items) {
        spinner.setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_item, items));
        // A new selection in any of the three spinners refilters the list.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showMatching();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void showMatching() {
        // Both lists are cleared and rebuilt together, so their positions stay aligned.
        shown.clear();
        rowAdapter.clear();
        for (NumberEntity number : numbers) {
            if (matches(number)) {
                shown.add(number);
                rowAdapter.add(number.getNumber() + "  " + number.getCountry() + "  "
                        + number.getTariff() + " " + number.getCurrency());
            }
        }
        // The rows were rebuilt from scratch, so each shown number's own selection is applied
        // again.
        for (int i = 0; i < shown.size(); i++) {
            binding.listview.setItemChecked(i, shown.get(i).isSelected());
        }
    }

    private boolean matches(NumberEntity number) {
        // Both sides are lower-cased with Locale.ROOT, so the search ignores case and the device
        // locale; for example, "fr" matches the country "France".
        String search = binding.searchEditText.getText().toString().toLowerCase(Locale.ROOT);
        String field;
        switch (binding.searchSpinner.getSelectedItemPosition()) {
            case 1:
                field = number.getCountry();
                break;
            case 2:
                field = number.getCode();
                break;
            default:
                field = number.getNumber();
        }
        // An empty search lets every number pass. With a search, a number whose chosen field is
        // null is dropped.
        if (!search.isEmpty()
                && (field == null || !field.toLowerCase(Locale.ROOT).contains(search))) {
            return false;
        }
        return isChosen(binding.priceSpinner, number.getTariff())
                && isChosen(binding.currencySpinner, number.getCurrency());
    }

    // Position 0 is "All".
    private boolean isChosen(Spinner spinner, String value) {
        // A position of -1, meaning nothing is selected, also counts as "All". Otherwise the item
        // must equal the value exactly, so a null tariff fails any specific choice.
        return spinner.getSelectedItemPosition() <= 0
                || spinner.getSelectedItem().equals(value);
    }

    /**
     * The dialog must be hosted by MainActivity, because the selection is handed over by casting
     * requireActivity().
     */
    private void accept() {
        List<NumberEntity> selected = new ArrayList<>();
        // Iterates shown, not numbers, so selected numbers hidden by the current filters are left
        // out.
        for (NumberEntity number : shown) {
            if (number.isSelected()) {
                selected.add(number);
            }
        }
        // With nothing selected, the dialog stays open and only a toast appears.
        if (selected.isEmpty()) {
            Toast.makeText(requireContext(), R.string.nothing_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        ((MainActivity) requireActivity()).testNumbers(selected);
        dismiss();
    }
}

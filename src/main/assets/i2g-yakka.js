/*
 * The calculation engine behind com.evmemex.js.JS.Yakka. It defines the global i2gYakka, whose
 * functions are the methods of JS.Yakka's I2GYakka interface.
 *
 * Every *Json function takes and returns JSON text in the app's wire format: snake_case keys,
 * money as whole numbers of the currency's minor unit (cents), rates and percentages as percent
 * values (10 means 10%). Dates are read in ISO 8601 form; Date fields are written as
 * yyyy-MM-ddTHH:mm:ss.SSSZ (UTC) and zone-less days as yyyy-MM-dd.
 *
 * How a document is calculated (calculate below):
 * - line amount = qty x unit_price, less the item discount (percentage of the line, or an amount
 *   of at most the line);
 * - the document discount (percentage of, or an amount of at most, the sum of the lines) is
 *   shared over the lines in proportion to their amounts;
 * - each applied tax costs rate% of the line net of inclusive taxes, plus rate% of the applied
 *   taxes it accumulates (accumulative_of). Inclusive taxes are taken out of the line amount,
 *   exclusive ones are added to it, reverse-charge ones are reported but not charged;
 * - withholding tax is rate% of the line net of inclusive taxes, for lines where it applies, and
 *   is taken off the total payable;
 * - total = lines after discounts + exclusive taxes + shipping; total payable = total - withholding;
 * - payments, the deposit and the balance follow from the succeeded transactions.
 * Every amount is rounded half away from zero to a whole minor unit.
 */
var i2gYakka = (function () {
    'use strict';

    var CALCULATION_VERSION = '3.0.0';
    // Amounts beyond this are cut to it and the calculation is marked truncated.
    var MAX_AMOUNT = 1e13;
    var DAY_MS = 86400000;
    // Fraction digits of the currencies that do not use two.
    var CURRENCY_DIGITS = {
        BHD: 3, BIF: 0, CLP: 0, DJF: 0, GNF: 0, IQD: 3, ISK: 0, JOD: 3, JPY: 0, KMF: 0, KRW: 0,
        KWD: 3, LYD: 3, OMR: 3, PYG: 0, RWF: 0, TND: 3, UGX: 0, VND: 0, VUV: 0, XAF: 0, XOF: 0, XPF: 0
    };

    function parse(json) {
        return json === null || json === undefined || json === '' ? null : JSON.parse(json);
    }

    function str(value) {
        return JSON.stringify(value === undefined ? null : value);
    }

    function num(value) {
        var n = Number(value);
        return isFinite(n) ? n : 0;
    }

    function list(value) {
        return Array.isArray(value) ? value : [];
    }

    function clone(value) {
        return value === undefined ? undefined : JSON.parse(JSON.stringify(value));
    }

    // Half away from zero; the small bias absorbs binary fraction error (1.15 * 100 = 114.999...).
    function round(value) {
        var n = num(value);
        var r = Math.floor(Math.abs(n) + 0.5 + 1e-9);
        return n < 0 ? -r : r;
    }

    function sum(values, key) {
        return values.reduce(function (total, value) { return total + value[key]; }, 0);
    }

    function uuid() {
        return 'xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx'.replace(/[xy]/g, function (c) {
            var r = Math.floor(Math.random() * 16);
            return (c === 'x' ? r : (r & 3) | 8).toString(16);
        });
    }

    function parseDate(value) {
        if (value === null || value === undefined || value === '') return null;
        if (typeof value === 'number') return new Date(value);
        var m = /^(\d{4})-(\d{2})-(\d{2})(?:[T ](\d{2}):(\d{2})(?::(\d{2})(?:\.(\d+))?)?)?\s*(Z|[+-]\d{2}:?\d{2})?$/
            .exec(String(value));
        if (!m) {
            var t = Date.parse(value);
            return isNaN(t) ? null : new Date(t);
        }
        var ms = Date.UTC(+m[1], m[2] - 1, +m[3], +(m[4] || 0), +(m[5] || 0), +(m[6] || 0),
            m[7] ? +(m[7] + '00').substring(0, 3) : 0);
        if (m[8] && m[8] !== 'Z') {
            var zone = m[8].replace(':', '');
            var minutes = (+zone.substring(1, 3)) * 60 + (+zone.substring(3, 5));
            ms -= (zone.charAt(0) === '-' ? -1 : 1) * minutes * 60000;
        }
        return new Date(ms);
    }

    function formatDate(date) {
        return date.toISOString();
    }

    function formatDay(date) {
        return date.toISOString().substring(0, 10);
    }

    function docType(doc) {
        return (doc && doc.header && doc.header.type) || 'invoice';
    }

    function taxIndex(taxes) {
        var index = {};
        list(taxes).forEach(function (tax) {
            if (tax && tax.id) index[tax.id] = tax;
        });
        return index;
    }

    function defaultRate(tax) {
        var rates = list(tax && tax.rates);
        var rate = rates.filter(function (r) { return r && r.is_default; })[0] || rates[0];
        return rate ? num(rate.value) : 0;
    }

    function discountOf(discount, amount) {
        if (!discount) return 0;
        if (discount.type === 'percentage') return round(amount * num(discount.percentage) / 100);
        if (discount.type === 'amount' && amount > 0) return Math.min(Math.max(round(discount.amount), 0), amount);
        return 0;
    }

    function isReverseCharge(applied, tax) {
        return !!(applied.reverse_charge || (tax && tax.reverse_charge));
    }

    /**
     * For each applied tax, the share of the net line amount it costs: rate / 100 times one plus
     * the shares of the applied taxes it accumulates. A cycle adds nothing.
     */
    function taxFactors(applied, taxes) {
        var rates = {};
        var factors = {};
        applied.forEach(function (a) { rates[a.tax_id] = num(a.rate); });

        function factor(id, seen) {
            if (factors.hasOwnProperty(id)) return factors[id];
            if (seen[id]) return 0;
            seen[id] = true;
            var k = 1;
            list(taxes[id] && taxes[id].accumulative_of).forEach(function (other) {
                if (other !== id && rates.hasOwnProperty(other)) k += factor(other, seen);
            });
            delete seen[id];
            factors[id] = rates[id] / 100 * k;
            return factors[id];
        }

        Object.keys(rates).forEach(function (id) { factor(id, {}); });
        return factors;
    }

    function depositCalculation(deposit, totalPayable) {
        var total;
        var percentage;
        if (deposit.type === 'percentage' || (!deposit.type && deposit.fixed_amount == null)) {
            percentage = num(deposit.percentage);
            total = round(totalPayable * percentage / 100);
        } else {
            total = round(deposit.fixed_amount);
            percentage = totalPayable ? total * 100 / totalPayable : 0;
        }
        return { state: 'unpaid', percentage: percentage, total_amount: total, amount_paid: 0, amount_remaining: total };
    }

    function succeeded(tx) {
        return tx && (!tx.status || tx.status === 'succeeded');
    }

    function lastPayment(doc) {
        var last = null;
        list(doc.payments && doc.payments.transactions).forEach(function (tx) {
            var date = parseDate(tx && tx.datetime);
            if (succeeded(tx) && (!tx.type || tx.type === 'payment') && date && (!last || date >= last.date)) {
                last = { date: date, tx: tx };
            }
        });
        return last;
    }

    function paymentsOf(doc, totalPayable) {
        var type = docType(doc);
        var paid = 0;
        var fees = 0;
        var tips = 0;
        list(doc.payments && doc.payments.transactions).forEach(function (tx) {
            if (!succeeded(tx)) return;
            if (tx.type === 'refund' || tx.type === 'dispute') {
                paid -= round(tx.amount);
            } else {
                // The amount paid includes the fee passed on to the client and the tip.
                paid += round(tx.amount);
                fees += round(tx.fpt_fee_amount);
                tips += round(tx.tip_amount);
            }
        });
        var excludingFees = paid - fees - tips;
        var outstanding = Math.max(0, totalPayable - excludingFees);
        var payments = {
            amount_paid: paid,
            fees_paid: fees,
            tip_paid: tips,
            amount_paid_excluding_fees: excludingFees,
            outstanding_balance: outstanding,
            is_fully_paid: totalPayable > 0 && outstanding === 0,
            deposit: null
        };

        var requested = doc.content && doc.content.deposit;
        if ((type === 'invoice' || type === 'estimate') && requested &&
            (requested.type || requested.percentage != null || requested.fixed_amount != null)) {
            var deposit = depositCalculation(requested, totalPayable);
            var depositPaid = 0;
            var canceled = false;
            list(doc.payments && doc.payments.deposit_transactions).forEach(function (dt) {
                if (!dt || (requested.id && dt.deposit_id && dt.deposit_id !== requested.id)) return;
                if (dt.impact_type === 'manual_payment_cancel') canceled = true;
                else depositPaid += round(dt.amount_for_deposit);
            });
            if (payments.is_fully_paid) depositPaid = deposit.total_amount;
            deposit.amount_paid = Math.max(0, Math.min(depositPaid, deposit.total_amount));
            deposit.amount_remaining = deposit.total_amount - deposit.amount_paid;
            if (deposit.total_amount > 0 && deposit.amount_remaining <= 0) deposit.state = 'paid';
            else if (canceled) deposit.state = 'canceled';
            payments.deposit = deposit;
        }
        return payments;
    }

    /** Writes latest_calculation_results of doc from its content and payments. */
    function calculate(doc) {
        var content = doc.content || (doc.content = {});
        var type = docType(doc);
        var taxes = taxIndex(content.taxes);
        var withholding = content.withholding_tax || {};
        var withholdingRate = withholding.enabled ? num(withholding.rate) : 0;
        var truncated = false;

        function cap(value) {
            if (Math.abs(value) <= MAX_AMOUNT) return value;
            truncated = true;
            return value < 0 ? -MAX_AMOUNT : MAX_AMOUNT;
        }

        var lines = list(content.items).map(function (item) {
            if (!item.id) item.id = uuid();
            var gross = round(num(item.qty) * num(item.unit_price));
            var itemDiscount = discountOf(item.discount, gross);
            return { item: item, gross: gross, itemDiscount: itemDiscount, net: gross - itemDiscount };
        });

        // The document discount is shared in proportion to the line amounts; the last line with
        // an amount takes the rounding remainder.
        var linesTotal = sum(lines, 'net');
        var documentDiscount = discountOf(content.discount, linesTotal);
        var remainder = documentDiscount;
        var last = -1;
        lines.forEach(function (line, i) { if (line.net !== 0) last = i; });
        lines.forEach(function (line, i) {
            var share = 0;
            if (documentDiscount !== 0 && linesTotal !== 0) {
                share = i === last ? remainder : round(documentDiscount * line.net / linesTotal);
            }
            remainder -= share;
            line.discount = line.itemDiscount + share;
            line.base = line.net - share;
        });

        var taxRows = [];
        var taxRowIndex = {};
        var parts = { sub_total: 0, total: 0 };
        var labor = { sub_total: 0, total: 0 };
        var withholdingBase = 0;

        var items = lines.map(function (line) {
            var applied = list(line.item.applied_taxes).filter(function (a) { return a && a.tax_id; });
            var factors = taxFactors(applied, taxes);
            var inclusiveShare = 0;
            applied.forEach(function (a) {
                var tax = taxes[a.tax_id];
                if (tax && tax.inclusive && !isReverseCharge(a, tax)) inclusiveShare += factors[a.tax_id];
            });
            var exactNet = line.base / (1 + inclusiveShare);
            var inclusiveTax = 0;
            var exclusiveTax = 0;
            var reverseTax = 0;
            var itemTaxes = applied.map(function (a) {
                var tax = taxes[a.tax_id];
                var rate = num(a.rate);
                var amount = round(exactNet * factors[a.tax_id]);
                var reverse = isReverseCharge(a, tax);
                if (reverse) reverseTax += amount;
                else if (tax && tax.inclusive) inclusiveTax += amount;
                else exclusiveTax += amount;
                var row = {
                    tax_id: a.tax_id,
                    rate: rate,
                    sub_total: rate ? round(exactNet * factors[a.tax_id] * 100 / rate) : round(exactNet),
                    total: reverse ? 0 : amount,
                    reverse_charge_total: reverse ? amount : 0
                };
                var key = row.tax_id + '@' + rate;
                var sumRow = taxRowIndex[key];
                if (!sumRow) {
                    sumRow = taxRowIndex[key] = { tax_id: row.tax_id, rate: rate, sub_total: 0, total: 0, reverse_charge_total: 0 };
                    taxRows.push(sumRow);
                }
                sumRow.sub_total += row.sub_total;
                sumRow.total += row.total;
                sumRow.reverse_charge_total += row.reverse_charge_total;
                return row;
            });
            var net = line.base - inclusiveTax;
            var applies = line.item.withholding_tax_applies && withholdingRate;
            if (applies) withholdingBase += net;
            var result = {
                item_id: line.item.id,
                sub_total: cap(line.gross),
                total_discount: cap(line.discount),
                total_tax: cap(inclusiveTax + exclusiveTax),
                total_reverse_charge_tax: cap(reverseTax),
                total_withholding: applies ? cap(round(net * withholdingRate / 100)) : 0,
                total: cap(line.base + exclusiveTax),
                taxes: itemTaxes
            };
            var group = !line.item.unit_type || line.item.unit_type === 'parts' ? parts : labor;
            group.sub_total += result.sub_total;
            group.total += result.total;
            return result;
        });

        var settings = content.settings || {};
        var shipping = settings.show_shipping !== false && type !== 'credit_memo' && content.shipping
            ? round(content.shipping.amount) : 0;
        var total = cap(sum(items, 'total') + shipping);
        var totalWithholding = cap(sum(items, 'total_withholding'));
        var totalPayable = cap(total - totalWithholding);

        var calculation = {
            sub_total: cap(sum(items, 'sub_total')),
            total_discount: cap(sum(items, 'total_discount')),
            total_tax: cap(sum(items, 'total_tax')),
            total_reverse_charge_tax: cap(sum(items, 'total_reverse_charge_tax')),
            total: total,
            total_payable: totalPayable,
            subtotal_parts: cap(parts.sub_total),
            total_parts: cap(parts.total),
            subtotal_labor: cap(labor.sub_total),
            total_labor: cap(labor.total),
            total_withholding: totalWithholding,
            subtotal_withholding: cap(withholdingBase),
            items: items,
            taxes: taxRows,
            payments: paymentsOf(doc, totalPayable)
        };
        calculation.truncated = truncated;
        content.calculation_version = content.calculation_version || CALCULATION_VERSION;
        doc.latest_calculation_results = calculation;
        return doc;
    }

    /** Derives the overall state, pending payments and (invoices) the paid date. */
    function updateStates(doc) {
        var states = doc.states || (doc.states = {});
        var payments = doc.latest_calculation_results.payments;
        if (!states.email) states.email = states.date_opened ? 'opened' : states.date_sent ? 'sent' : 'unsent';
        var overall = states.email === 'opened' || states.date_opened ? 'opened'
            : states.email === 'sent' || states.date_sent ? 'sent' : 'unsent';
        if (docType(doc) === 'invoice') {
            if (payments.is_fully_paid) {
                overall = 'fully_paid';
                if (!states.date_paid) {
                    var last = lastPayment(doc);
                    states.date_paid = last ? last.tx.datetime : formatDate(new Date());
                }
            } else {
                if (payments.amount_paid_excluding_fees > 0) overall = 'partially_paid';
                states.date_paid = null;
            }
        }
        states.overall = overall;
        states.has_pending_payments = list(doc.payments && doc.payments.transactions).some(function (tx) {
            return tx && (tx.status === 'pending' || tx.status === 'created');
        });
        return doc;
    }

    function recalculate(doc) {
        return updateStates(calculate(doc));
    }

    /** True when tax fromId accumulates tax targetId, directly or through other taxes. */
    function accumulates(taxes, fromId, targetId) {
        var index = taxIndex(taxes);
        var seen = {};

        function walk(id) {
            if (seen[id]) return false;
            seen[id] = true;
            return list(index[id] && index[id].accumulative_of).some(function (other) {
                return other === targetId || walk(other);
            });
        }

        return walk(fromId);
    }

    function sampleInvoice(companyInfo, presetSettings, companySettings, billing, items) {
        var today = new Date();
        var settings = presetSettings || {};
        var taxes = list(companySettings && companySettings.taxes);
        var applied = taxes.filter(function (tax) { return tax && tax.auto_apply && tax.id; })
            .map(function (tax) { return { tax_id: tax.id, rate: defaultRate(tax), reverse_charge: false }; });
        var digits = CURRENCY_DIGITS.hasOwnProperty(settings.currency_code) ? CURRENCY_DIGITS[settings.currency_code] : 2;
        var numbering = settings.doc_number && settings.doc_number.invoice;
        var docNumber = ((numbering && numbering.prefix) || '') + '0001';
        var doc = {
            header: { type: 'invoice' },
            content: {
                doc_number: docNumber,
                doc_date: formatDay(today),
                calculation_version: CALCULATION_VERSION,
                company_info: companyInfo || {},
                settings: settings,
                billing: billing,
                shipping: {},
                withholding_tax: (companySettings && companySettings.withholding_tax) || { enabled: false, rate: 0, name: '' },
                taxes: taxes,
                discount: { type: 'no_discount' },
                items: items.map(function (item) {
                    return {
                        id: uuid(),
                        name: item[0],
                        description: item[1],
                        qty: item[2],
                        unit_price: round(item[3] * Math.pow(10, digits)),
                        code: '',
                        unit_type: item[4],
                        withholding_tax_applies: false,
                        discount: { type: 'no_discount' },
                        applied_taxes: clone(applied)
                    };
                }),
                attachments: [],
                file_attachments: []
            },
            states: { email: 'unsent', overall: 'unsent', due_date: formatDay(new Date(today.getTime() + num(settings.terms) * DAY_MS)) },
            sortable: { doc_number: docNumber },
            links: {},
            payments: { transactions: [], deposit_transactions: [] },
            reminders: { sent: [], scheduled: [] }
        };
        return str(recalculate(doc));
    }

    var SAMPLE_ITEMS = [
        ['Consultation', 'Initial consultation and assessment', 2, 75, 'labor_hours'],
        ['Materials', 'Materials and supplies', 1, 120, 'parts']
    ];

    // Currency of the onboarding invoice by country of the locale; anything else uses USD.
    var COUNTRY_CURRENCIES = {
        AU: 'AUD', CA: 'CAD', GB: 'GBP', IE: 'EUR', NZ: 'NZD', ZA: 'ZAR', FR: 'EUR', DE: 'EUR',
        ES: 'EUR', IT: 'EUR', NL: 'EUR', BE: 'EUR', AT: 'EUR', MX: 'MXN', BR: 'BRL', IN: 'INR', SG: 'SGD'
    };

    return {
        updateTaxRatesJson: function (documentJson, taxId, newRatesJson) {
            var doc = parse(documentJson);
            var rates = list(parse(newRatesJson)).map(num);
            var content = doc.content || (doc.content = {});
            var tax = list(content.taxes).filter(function (t) { return t && (t.id === taxId || t.local_id === taxId); })[0];
            var serverId = tax ? tax.id : taxId;
            var oldDefault = defaultRate(tax);
            var keep = rates.indexOf(oldDefault) >= 0 ? oldDefault : rates[0];
            if (tax) {
                tax.rates = rates.map(function (value) { return { value: value, is_default: value === keep }; });
            }
            list(content.items).forEach(function (item) {
                item.applied_taxes = list(item.applied_taxes).filter(function (a) {
                    return a.tax_id !== serverId || rates.length > 0;
                });
                item.applied_taxes.forEach(function (a) {
                    if (a.tax_id === serverId && rates.indexOf(num(a.rate)) < 0) a.rate = keep;
                });
            });
            return str(recalculate(doc));
        },

        getValidAccumulationsFromJson: function (taxesListJson, sourceTaxServerId) {
            var taxes = list(parse(taxesListJson));
            var source = taxIndex(taxes)[sourceTaxServerId];
            if (!source) return str([]);
            var chosen = list(source.accumulative_of);
            return str(taxes.filter(function (tax) {
                return tax && tax.id && tax.id !== source.id && chosen.indexOf(tax.id) < 0 &&
                    !!tax.inclusive === !!source.inclusive && !accumulates(taxes, tax.id, source.id);
            }).map(function (tax) { return tax.id; }));
        },

        /** "true" when the probing tax's accumulations hold no cycle and join only taxes of its own kind. */
        checkTaxAccumulationsJson: function (taxesJson, probingTaxJson) {
            var probing = parse(probingTaxJson);
            if (!probing) return 'true';
            var taxes = list(parse(taxesJson)).filter(function (tax) { return tax && tax.id !== probing.id; });
            taxes.push(probing);
            var chosen = list(probing.accumulative_of);
            var compatible = !accumulates(taxes, probing.id, probing.id) && taxes.every(function (tax) {
                var linked = tax !== probing && (chosen.indexOf(tax.id) >= 0 || list(tax.accumulative_of).indexOf(probing.id) >= 0);
                return !linked || !!tax.inclusive === !!probing.inclusive;
            });
            return String(compatible);
        },

        markDocumentSnippetsAsPaidJson: function (documentsJson) {
            var now = formatDate(new Date());
            return str(list(parse(documentsJson)).map(function (doc) {
                var calculation = doc.latest_calculation_results || (doc.latest_calculation_results = {});
                var payments = calculation.payments || (calculation.payments = {});
                var totalPayable = round(calculation.total_payable);
                payments.amount_paid_excluding_fees = totalPayable;
                payments.amount_paid = totalPayable + round(payments.fees_paid) + round(payments.tip_paid);
                payments.outstanding_balance = 0;
                payments.is_fully_paid = true;
                if (payments.deposit) {
                    payments.deposit.amount_paid = round(payments.deposit.total_amount);
                    payments.deposit.amount_remaining = 0;
                    payments.deposit.state = 'paid';
                }
                var states = doc.states || (doc.states = {});
                states.overall = 'fully_paid';
                states.date_paid = states.date_paid || now;
                return doc;
            }));
        },

        markEstimateAsDoneJson: function (estimateJson, status) {
            var estimate = parse(estimateJson);
            var states = estimate.states || (estimate.states = {});
            states.estimate_status = status;
            states.estimate_done_date = status === 'pending' ? null : formatDate(new Date());
            return str(estimate);
        },

        /** value raised by percent% (a markup), rounded. */
        percentageWithRounding: function (value, percent) {
            return round(num(value) + num(value) * num(percent) / 100);
        },

        addWithRounding: function (a, b) {
            return round(num(a) + num(b));
        },

        /** "true" when an item tax of the document is missing from the account or differs from it. */
        checkTaxConflictsJson: function (accountTaxesJson, docToCopyJson) {
            var account = taxIndex(parse(accountTaxesJson));
            var content = (parse(docToCopyJson) || {}).content || {};
            var used = taxIndex(content.taxes);
            var conflict = list(content.items).some(function (item) {
                return list(item.applied_taxes).some(function (a) {
                    var tax = account[a.tax_id];
                    if (!tax) return true;
                    if (used[a.tax_id] && !!used[a.tax_id].inclusive !== !!tax.inclusive) return true;
                    return !list(tax.rates).some(function (rate) { return num(rate.value) === num(a.rate); });
                });
            });
            return String(conflict);
        },

        copyDocumentJson: function (docTemplateJson, docToCopyJson, optionsJson) {
            var copy = parse(docTemplateJson);
            var source = parse(docToCopyJson);
            var options = parse(optionsJson) || {};
            var from = source.content || {};
            var to = copy.content || (copy.content = {});

            function option(name) {
                return options[name] !== false;
            }

            if (option('copyClient') && from.billing) to.billing = clone(from.billing);
            if (option('copyItems')) {
                to.items = list(from.items).map(function (item) {
                    var itemCopy = clone(item);
                    itemCopy.id = uuid();
                    return itemCopy;
                });
            }
            if (option('copyAttachments')) {
                to.attachments = clone(list(from.attachments));
                to.file_attachments = clone(list(from.file_attachments));
            }
            if (option('copyTaxes')) {
                var merged = taxIndex(to.taxes);
                list(from.taxes).forEach(function (tax) { if (tax && tax.id) merged[tax.id] = clone(tax); });
                to.taxes = Object.keys(merged).map(function (id) { return merged[id]; });
                if (from.withholding_tax) to.withholding_tax = clone(from.withholding_tax);
            } else {
                var known = taxIndex(to.taxes);
                list(to.items).forEach(function (item) {
                    item.applied_taxes = list(item.applied_taxes).filter(function (a) { return known[a.tax_id]; });
                });
            }
            if (option('copyDepositRequest') && from.deposit && from.deposit.type) {
                to.deposit = clone(from.deposit);
                to.deposit.id = uuid();
            }
            if (from.discount) to.discount = clone(from.discount);
            if (from.shipping) to.shipping = clone(from.shipping);
            to.source_document = {
                id: source.id,
                local_id: source.local_id,
                revision_id: source.revision_id,
                type: docType(source)
            };
            recalculate(copy);
            if (copy.id) {
                source.linked_documents = list(source.linked_documents).concat([{
                    id: copy.id,
                    revision_id: copy.revision_id,
                    type: docType(copy),
                    date_added: formatDate(new Date())
                }]);
            }
            return str({ updated_source: source, copied_document: copy });
        },

        updateDocumentStatesJson: function (documentJson) {
            return str(recalculate(parse(documentJson)));
        },

        getSampleDocumentJson: function (settingsContentJson) {
            var content = parse(settingsContentJson) || {};
            var billing = { name: 'Sample Client', email: 'client@example.com', address: '1 Sample Street', phone: '', mobile: '' };
            return sampleInvoice(content.company_info, clone(content.document_preset_settings),
                content.company_settings, billing, SAMPLE_ITEMS);
        },

        getOnboardingInvoiceJson: function (locale, businessName, email, industry) {
            var country = String(locale || '').split(/[-_]/)[1] || 'US';
            var companyInfo = {
                name: businessName || '',
                industry: industry || '',
                contact_details: email ? [{ key: 'email', value: email }] : []
            };
            var settings = {
                currency_code: COUNTRY_CURRENCIES[country.toUpperCase()] || 'USD',
                locale: locale || 'en-US',
                terms: 14,
                show_shipping: false,
                rendering: { template: { style: 'classic' }, labels: {}, remittance: { show: false } }
            };
            var billing = { name: 'Sample Client', email: 'client@example.com', address: '', phone: '', mobile: '' };
            return sampleInvoice(companyInfo, settings, null, billing, SAMPLE_ITEMS);
        },

        /** tzOffsetMs moves zone-less due dates to local midnight. */
        generateDocumentHistoryJson: function (documentsJson, tzOffsetMs) {
            var offset = num(tzOffsetMs);
            var now = new Date();
            return str(list(parse(documentsJson)).map(function (doc) {
                var states = doc.states || {};
                var history = [];

                function add(type, date, payload) {
                    if (date) history.push({ type: type, date: date, payload: payload || null });
                }

                add('sent', parseDate(states.date_sent));
                add('opened', parseDate(states.date_opened));
                var payment = lastPayment(doc);
                if (payment) {
                    add('last_payment', payment.date, {
                        amount: round(payment.tx.amount),
                        currency: payment.tx.currency_code || (doc.content && doc.content.settings && doc.content.settings.currency_code)
                    });
                }
                var reminders = doc.reminders || {};
                var sent = list(reminders.sent).map(parseDate).filter(Boolean).sort(function (a, b) { return a - b; });
                if (sent.length) add('last_reminder', sent[sent.length - 1]);
                var scheduled = list(reminders.scheduled).map(parseDate)
                    .filter(function (date) { return date && date >= now; }).sort(function (a, b) { return a - b; });
                if (scheduled.length) add('next_reminder', scheduled[0]);
                var calculation = doc.latest_calculation_results || {};
                var due = parseDate(states.due_date);
                if (docType(doc) === 'invoice' && due && !(calculation.payments && calculation.payments.is_fully_paid)) {
                    add('due', new Date(due.getTime() - offset));
                }
                history.sort(function (a, b) { return b.date - a.date; });
                history.forEach(function (entry) { entry.date = formatDate(entry.date); });
                return { local_id: doc.local_id, history: history };
            }));
        },

        evaluateSettingsForTaskListJson: function (previousSettingsJson, currentSettingsJson) {
            var previous = (parse(previousSettingsJson) || {}).content || {};
            var current = (parse(currentSettingsJson) || {}).content || {};
            var tasks = [];

            function changed(get) {
                var before = get(previous);
                var after = get(current);
                return after != null && str(before) !== str(after);
            }

            function companyInfo(content) { return content.company_info || {}; }

            if (!companyInfo(previous).name && companyInfo(current).name) tasks.push('add_business_name');
            if (changed(function (c) {
                var info = companyInfo(c);
                return [info.address, info.address_data, info.contact_details, info.legal_registrations];
            })) tasks.push('review_business_info');
            if (changed(function (c) { return (c.document_preset_settings || {}).rendering; })) tasks.push('customize_invoice');
            if (changed(function (c) { return (c.company_settings || {}).payment_reminders; })) tasks.push('choose_payment_reminders');
            return str({ tasks_to_complete: tasks });
        },

        calculateDepositAmountAndPercentageJson: function (depositJson, totalPayable) {
            return str(depositCalculation(parse(depositJson) || {}, round(totalPayable)));
        },

        addManualTransactionJson: function (documentJson, transactionJson) {
            var doc = parse(documentJson);
            var payments = doc.payments || (doc.payments = {});
            payments.transactions = list(payments.transactions).concat([parse(transactionJson)]);
            return str(recalculate(doc));
        }
    };
})();

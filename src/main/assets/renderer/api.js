/*
 * The document renderer. It defines the global i2gGutenberg and runs in two places:
 * - in the script engine of com.evmemex.js.JS.Rendering, which calls the template, image and
 *   locale functions (arguments and results are JSON text, see JS.Rendering.I2GGutenberg);
 * - in the WebView of com.evmemex.renderer.RendererEngine (index.html), where renderDocument and
 *   renderStatement draw the preview as HTML into #html_preview and setScaleMode fits it.
 * Money arrives as whole minor units of the document currency. Page geometry is in points of a
 * 612 x 792 page.
 */
var i2gGutenberg = (function () {
    'use strict';

    var PAGE_WIDTH = 612;
    var PAGE_HEIGHT = 792;
    var MARGIN = 36;

    var TEMPLATES = [
        { name: 'classic', displayName: 'Classic', tags: ['default', 'experiment', 'new-experiment'] },
        { name: 'modern', displayName: 'Modern', tags: ['default', 'new-experiment'] },
        { name: 'impact', displayName: 'Impact', tags: ['default'] },
        { name: 'impact_experiment', displayName: 'Impact', tags: ['experiment', 'new-experiment'] }
    ];

    var COLORS = ['#000000', '#1F3A5F', '#1565C0', '#00838F', '#2E7D32', '#EF6C00', '#C62828', '#6A1B9A'];

    // Boxes an image is fitted into, by size.
    var LOGO_BOXES = { small: [120, 60], medium: [180, 90], large: [240, 120] };
    var IMAGE_BOXES = { small: [200, 100], medium: [300, 150], large: [400, 200] };

    var COUNTRIES = ['AT', 'AU', 'BE', 'BR', 'CA', 'CH', 'DE', 'ES', 'FR', 'GB', 'IE', 'IN', 'IT',
        'MX', 'NL', 'NZ', 'SG', 'US', 'ZA'];

    var LOCALES = ['de-DE', 'en-AU', 'en-CA', 'en-GB', 'en-IE', 'en-IN', 'en-NZ', 'en-SG', 'en-US',
        'en-ZA', 'es-ES', 'es-MX', 'fr-CA', 'fr-FR', 'it-IT', 'nl-NL', 'pt-BR'];

    var CURRENCY_DIGITS = {
        AED: 2, AUD: 2, BHD: 3, BRL: 2, CAD: 2, CHF: 2, CLP: 0, CNY: 2, CZK: 2, DKK: 2, EUR: 2,
        GBP: 2, HKD: 2, HUF: 2, IDR: 2, ILS: 2, INR: 2, ISK: 0, JOD: 3, JPY: 0, KRW: 0, KWD: 3,
        MXN: 2, MYR: 2, NOK: 2, NZD: 2, OMR: 3, PHP: 2, PLN: 2, SAR: 2, SEK: 2, SGD: 2, THB: 2,
        TWD: 2, USD: 2, VND: 0, ZAR: 2
    };

    var LABELS = {
        lb_document_header_inv: 'INVOICE', lb_document_header_est: 'ESTIMATE',
        lb_document_header_po: 'PURCHASE ORDER', lb_document_header_crn: 'CREDIT MEMO',
        lb_document_number_inv: 'INVOICE #', lb_document_number_est: 'ESTIMATE #',
        lb_document_number_po: 'PO #', lb_document_number_crn: 'CREDIT MEMO #',
        lb_address_header_inv: 'BILL TO', lb_address_header_others: 'TO', lb_ship_to: 'SHIP TO',
        lb_document_date: 'DATE', lb_due_date: 'DUE DATE', lb_item_code: 'CODE',
        lb_item_description: 'DESCRIPTION', lb_item_qty: 'QTY', lb_item_rate: 'RATE',
        lb_item_amount: 'AMOUNT', lb_subtotal: 'SUBTOTAL', lb_discount: 'DISCOUNT',
        lb_shipping: 'SHIPPING', lb_total: 'TOTAL', lb_paid: 'PAID', lb_balance_due: 'BALANCE DUE',
        lb_deposit_due: 'DEPOSIT DUE', lb_notes: 'NOTES', lb_terms_and_conditions: 'TERMS & CONDITIONS',
        lb_payment_details: 'PAYMENT DETAILS', lb_pay_now_button: 'Pay now',
        lb_client_signature: 'Client signature', lb_company_signature: 'Company signature'
    };

    var TYPE_CODES = { invoice: 'inv', estimate: 'est', purchase_order: 'po', credit_memo: 'crn' };
    var NOTE_KEYS = { invoice: 'invoice', estimate: 'estimate', purchase_order: 'purchase_order', credit_memo: 'credit_memo' };

    var LOG_LEVELS = ['debug', 'info', 'warn', 'error'];
    var logLevel = 'info';
    var scaleMode = 'whole_page';

    function log(level, message) {
        if (LOG_LEVELS.indexOf(level) < LOG_LEVELS.indexOf(logLevel)) return;
        if (typeof jsLogger !== 'undefined') jsLogger[level === 'debug' ? 'log' : level](String(message));
        else if (typeof console !== 'undefined') console.log(String(message));
    }

    function parse(json) {
        return json === null || json === undefined || json === '' ? null : JSON.parse(json);
    }

    // The WebView may hand the document over escaped once more than a JSON literal needs.
    function parseData(data) {
        try {
            return JSON.parse(data);
        } catch (e) {
            return JSON.parse(JSON.parse('"' + data + '"'));
        }
    }

    function str(value) {
        return JSON.stringify(value);
    }

    function list(value) {
        return Array.isArray(value) ? value : [];
    }

    function fit(box, width, height) {
        if (!(width > 0 && height > 0)) return { width: box[0], height: box[1] };
        var scale = Math.min(box[0] / width, box[1] / height);
        return { width: Math.round(width * scale), height: Math.round(height * scale) };
    }

    // The size whose box the image fills most exactly.
    function sizeOf(boxes, width, height) {
        var best = 'medium';
        var bestError = Infinity;
        Object.keys(boxes).forEach(function (size) {
            var error = Math.abs(Math.max(width / boxes[size][0], height / boxes[size][1]) - 1);
            if (error < bestError) {
                best = size;
                bestError = error;
            }
        });
        return best;
    }

    function escapeHtml(value) {
        return String(value === null || value === undefined ? '' : value)
            .replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;').replace(/"/g, '&quot;')
            .replace(/\n/g, '<br>');
    }

    function money(amount, currency, locale) {
        var digits = CURRENCY_DIGITS.hasOwnProperty(currency) ? CURRENCY_DIGITS[currency] : 2;
        var value = (Number(amount) || 0) / Math.pow(10, digits);
        try {
            return value.toLocaleString(locale || 'en-US', {
                style: 'currency', currency: currency || 'USD', minimumFractionDigits: digits, maximumFractionDigits: digits
            });
        } catch (e) {
            return (currency || '') + ' ' + value.toFixed(digits);
        }
    }

    function day(value, locale) {
        var m = /^(\d{4})-(\d{2})-(\d{2})/.exec(String(value || ''));
        if (!m) return escapeHtml(value);
        try {
            return new Date(Date.UTC(+m[1], m[2] - 1, +m[3]))
                .toLocaleDateString(locale || 'en-US', { timeZone: 'UTC', year: 'numeric', month: 'short', day: 'numeric' });
        } catch (e) {
            return m[0];
        }
    }

    function imageUrl(file) {
        var id = file && (file.local_id || file.id);
        return id ? 'guid://' + id : null;
    }

    function row(cells, tag) {
        return '<tr>' + cells.map(function (cell) {
            return '<' + (tag || 'td') + (cell.cls ? ' class="' + cell.cls + '"' : '') + '>' + cell.html + '</' + (tag || 'td') + '>';
        }).join('') + '</tr>';
    }

    function cell(html, cls) {
        return { html: html, cls: cls };
    }

    function show(html) {
        if (typeof document === 'undefined') return html;
        var preview = document.getElementById('html_preview');
        if (preview) {
            preview.innerHTML = html;
            applyScale();
        }
        return html;
    }

    function applyScale() {
        if (typeof document === 'undefined') return;
        var preview = document.getElementById('html_preview');
        var page = preview && preview.firstChild;
        if (!page || !page.style) return;
        var width = window.innerWidth || PAGE_WIDTH;
        var height = page.offsetHeight || PAGE_HEIGHT;
        var scale = scaleMode === 'no_scaling' ? 1
            : scaleMode === 'whole_page' ? Math.min(width / PAGE_WIDTH, (window.innerHeight || height) / height)
            : width / PAGE_WIDTH;
        page.style.transformOrigin = '0 0';
        page.style.transform = 'scale(' + scale + ')';
        preview.style.height = Math.ceil(height * scale) + 'px';
    }

    if (typeof window !== 'undefined' && window.addEventListener) window.addEventListener('resize', applyScale);

    function pageStart(settings) {
        var template = (settings.rendering && settings.rendering.template) || {};
        var style = template.style_v2 || template.style || 'classic';
        var color = template.color || '#000000';
        return '<div class="page tpl-' + escapeHtml(style) + '" style="--accent:' + escapeHtml(color) + '">';
    }

    function renderDocument(doc, options) {
        var type = (doc.header && doc.header.type) || 'invoice';
        var content = doc.content || {};
        var settings = content.settings || {};
        var rendering = settings.rendering || {};
        var labels = rendering.labels || {};
        var calc = doc.latest_calculation_results || {};
        var payments = calc.payments || {};
        var currency = settings.currency_code;
        var locale = settings.locale;
        var code = TYPE_CODES[type] || 'inv';
        var company = content.company_info || {};
        var billing = content.billing || {};

        function label(key) {
            return escapeHtml(labels[key] || LABELS[key] || '');
        }

        function amount(value) {
            return escapeHtml(money(value, currency, locale));
        }

        var html = pageStart(settings);
        var logo = rendering.logo;
        if (logo && imageUrl(logo.file)) {
            html += '<img class="logo" src="' + imageUrl(logo.file) + '" style="left:' + (logo.x || 0) + 'px;top:' +
                (logo.y || 0) + 'px;width:' + (logo.width || 0) + 'px;height:' + (logo.height || 0) + 'px">';
        }
        html += '<div class="head"><div class="company">';
        if (!settings.hide_company_name) html += '<div class="name">' + escapeHtml(company.name) + '</div>';
        html += '<div>' + escapeHtml(company.address) + '</div>';
        list(company.contact_details).forEach(function (detail) { html += '<div>' + escapeHtml(detail.value) + '</div>'; });
        html += '</div><div class="title">' + label('lb_document_header_' + code) + '</div></div>';

        html += '<div class="meta"><div class="to"><div class="label">' +
            label(type === 'invoice' ? 'lb_address_header_inv' : 'lb_address_header_others') + '</div>' +
            '<div class="name">' + escapeHtml(billing.name) + '</div><div>' + escapeHtml(billing.address) + '</div>' +
            '<div>' + escapeHtml(billing.email) + '</div><div>' + escapeHtml(billing.phone) + '</div></div><table class="numbers">' +
            row([cell(label('lb_document_number_' + code)), cell(escapeHtml(content.doc_number), 'num')]) +
            row([cell(label('lb_document_date')), cell(day(content.doc_date, locale), 'num')]);
        if (type === 'invoice' && settings.show_due_date !== false && doc.states && doc.states.due_date) {
            html += row([cell(label('lb_due_date')), cell(day(doc.states.due_date, locale), 'num')]);
        }
        html += '</table></div>';

        var showCode = settings.show_product_code !== false;
        var showQty = settings.show_quantity_and_rate !== false;
        var calcItems = {};
        list(calc.items).forEach(function (item) { calcItems[item.item_id] = item; });
        html += '<table class="items">' + row([].concat(
            showCode ? [cell(label('lb_item_code'))] : [],
            [cell(label('lb_item_description'))],
            showQty ? [cell(label('lb_item_qty'), 'num'), cell(label('lb_item_rate'), 'num')] : [],
            [cell(label('lb_item_amount'), 'num')]), 'th');
        list(content.items).forEach(function (item) {
            var calculated = calcItems[item.id] || {};
            html += row([].concat(
                showCode ? [cell(escapeHtml(item.code))] : [],
                [cell('<div class="name">' + escapeHtml(item.name) + '</div><div class="description">' + escapeHtml(item.description) + '</div>')],
                showQty ? [cell(escapeHtml(item.qty), 'num'), cell(amount(item.unit_price), 'num')] : [],
                [cell(amount(calculated.sub_total), 'num')]));
        });
        html += '</table>';

        var usedTaxes = {};
        list(content.taxes).forEach(function (tax) { usedTaxes[tax.id] = tax; });
        var totals = [[label('lb_subtotal'), calc.sub_total]];
        if (calc.total_discount) totals.push([label('lb_discount'), -calc.total_discount]);
        list(calc.taxes).forEach(function (tax) {
            var name = (usedTaxes[tax.tax_id] && usedTaxes[tax.tax_id].name) || '';
            totals.push([escapeHtml(name + ' ' + tax.rate + '%'), tax.total]);
        });
        if (content.withholding_tax && content.withholding_tax.enabled) {
            totals.push([escapeHtml(content.withholding_tax.name + ' ' + content.withholding_tax.rate + '%'), -calc.total_withholding]);
        }
        if (settings.show_shipping !== false && type !== 'credit_memo' && content.shipping && content.shipping.amount) {
            totals.push([label('lb_shipping'), content.shipping.amount]);
        }
        totals.push([label('lb_total'), calc.total_payable, 'total']);
        if (payments.amount_paid_excluding_fees) {
            totals.push([label('lb_paid'), -payments.amount_paid_excluding_fees]);
            totals.push([label('lb_balance_due'), payments.outstanding_balance, 'total']);
        }
        if (payments.deposit && payments.deposit.state === 'unpaid') {
            totals.push([label('lb_deposit_due'), payments.deposit.amount_remaining]);
        }
        html += '<table class="totals">' + totals.map(function (line) {
            return row([cell(line[0]), cell(amount(line[1]), 'num')]).replace('<tr>', '<tr class="' + (line[2] || '') + '">');
        }).join('') + '</table>';

        var links = doc.links || {};
        var canPay = options && !options.disable_pay_now_link && (options.card_payments_globally_enabled ||
            options.paypal_ec_globally_enabled || options.bank_transfer_globally_enabled);
        if (type === 'invoice' && canPay && links.electronic_payment_url && !payments.is_fully_paid) {
            html += '<a class="pay" href="' + escapeHtml(links.electronic_payment_url) + '">' + label('lb_pay_now_button') + '</a>';
        }

        var notes = settings.notes || {};
        var note = notes.use_default ? notes['default'] : notes[NOTE_KEYS[type]];
        [['lb_notes', note], ['lb_payment_details', type === 'invoice' ? settings.payment_details : ''],
            ['lb_terms_and_conditions', settings.terms_and_conditions]].forEach(function (section) {
            if (section[1]) html += '<div class="section"><div class="label">' + label(section[0]) + '</div>' + escapeHtml(section[1]) + '</div>';
        });

        if (settings.show_static_signatures_field) {
            [['lb_company_signature', content.company_signature], ['lb_client_signature', content.client_signature]].forEach(function (signature) {
                var url = signature[1] && imageUrl(signature[1].file);
                html += '<div class="signature">' + (url ? '<img src="' + url + '">' : '') + '<div class="label">' + label(signature[0]) + '</div></div>';
            });
        }
        var image = rendering.additional_image;
        if (image && imageUrl(image.file)) {
            html += '<img class="additional" src="' + imageUrl(image.file) + '" style="width:' + (image.width || 0) + 'px;height:' + (image.height || 0) + 'px">';
        }
        return html + '</div>';
    }

    function renderStatement(wrapper) {
        var statement = wrapper.content || {};
        var settings = wrapper.settings || {};
        var labels = statement.labels || {};
        var company = wrapper.company_info || {};
        var client = wrapper.client_content || {};
        var currency = statement.currency_code;
        var locale = statement.locale || settings.locale;

        function amount(value) {
            return escapeHtml(money(value, currency, locale));
        }

        var summary = statement.summary || {};
        var aging = statement.aging || {};
        var html = pageStart(settings) + '<div class="head"><div class="company"><div class="name">' + escapeHtml(company.name) +
            '</div><div>' + escapeHtml(company.address) + '</div></div><div class="title">' + escapeHtml(labels.lb_statement_header) +
            '</div></div><div class="meta"><div class="to"><div class="label">' + escapeHtml(labels.lb_statement_for) + '</div><div class="name">' +
            escapeHtml(client.billing_name || client.name) + '</div><div>' + escapeHtml(client.billing_address) + '</div></div><table class="numbers">' +
            row([cell(escapeHtml(labels.lb_statement_date)), cell(day(statement.statement_date, locale), 'num')]) +
            row([cell(escapeHtml(labels.lb_date_range)), cell(day(statement.start_date, locale) + ' - ' + day(statement.end_date, locale), 'num')]) +
            row([cell(escapeHtml(labels.lb_amount_due)), cell(amount(statement.amount_due), 'num')]) + '</table></div>';

        html += '<table class="totals"><tr><th colspan="2">' + escapeHtml(labels.lb_statement_summary) + '</th></tr>' + [
            [labels.lb_opening_balance, statement.opening_balance], [labels.lb_summary_invoices, summary.invoices],
            [labels.lb_summary_payments, summary.payments], [labels.lb_credit_memo, summary.credit_memos],
            [labels.lb_summary_balance, summary.balance]
        ].map(function (line) { return row([cell(escapeHtml(line[0])), cell(amount(line[1]), 'num')]); }).join('') + '</table>';

        html += '<table class="items">' + row([cell(escapeHtml(labels.lb_current_due), 'num'), cell(escapeHtml(labels.lb_overdue_1_30days), 'num'),
            cell(escapeHtml(labels.lb_overdue_31_60days), 'num'), cell(escapeHtml(labels.lb_overdue_61_90days), 'num'),
            cell(escapeHtml(labels.lb_overdue_91days), 'num')], 'th') +
            row([cell(amount(aging.current_due), 'num'), cell(amount(aging.overdue_1_30days), 'num'), cell(amount(aging.overdue_31_60days), 'num'),
                cell(amount(aging.overdue_61_90days), 'num'), cell(amount(aging.overdue_91days), 'num')]) + '</table>';

        html += '<table class="items">' + row([cell(escapeHtml(labels.lb_invoice_details)), cell(escapeHtml(labels.lb_invoice_date)),
            cell(escapeHtml(labels.lb_due)), cell(escapeHtml(labels.lb_invoice_amount), 'num'), cell(escapeHtml(labels.lb_invoice_paid), 'num'),
            cell(escapeHtml(labels.lb_invoice_balance), 'num')], 'th');
        list(statement.documents).forEach(function (entry) {
            html += row([cell(escapeHtml(entry.doc_number) + (entry.is_overdue ? ' <span class="overdue">' + escapeHtml(labels.lb_overdue) + '</span>' : '')),
                cell(day(entry.doc_date, locale)), cell(day(entry.due_date, locale)), cell(amount(entry.amount), 'num'),
                cell(amount(entry.paid), 'num'), cell(amount(entry.balance), 'num')]);
        });
        return html + '</table></div>';
    }

    return {
        setLogLevel: function (level) {
            logLevel = parse(level) || 'info';
        },

        getTemplates: function (tags) {
            var wanted = list(parse(tags));
            return str(TEMPLATES.filter(function (template) {
                return !wanted.length || template.tags.some(function (tag) { return wanted.indexOf(tag) >= 0; });
            }).map(function (template) {
                return { name: template.name, displayName: template.displayName, thumbnail: 'img/templates/' + template.name + '.png' };
            }));
        },

        isTemplateExists: function (tag) {
            var name = parse(tag);
            return str(TEMPLATES.some(function (template) { return template.name === name; }));
        },

        getTemplateColors: function () {
            return str(COLORS);
        },

        // No stock logos, header images or watermarks are bundled.
        getLogos: function () {
            return '[]';
        },

        getHeaderImages: function () {
            return '[]';
        },

        getWatermarks: function () {
            return '[]';
        },

        getLogoProperties: function (templateName, locale, logoOffsetX, logoOffsetY, logoWidth, logoHeight) {
            var x = +parse(logoOffsetX) || 0;
            var width = +parse(logoWidth) || 0;
            var height = +parse(logoHeight) || 0;
            if (!width || !height) return str({ alignment: 'left', size: 'medium' });
            var middle = x + width / 2;
            return str({
                alignment: middle < PAGE_WIDTH / 3 ? 'left' : middle > PAGE_WIDTH * 2 / 3 ? 'right' : 'center',
                size: sizeOf(LOGO_BOXES, width, height)
            });
        },

        getLogoDimension: function (templateName, locale, alignment, size, imageIntrinsicWidth, imageIntrinsicHeight) {
            var box = LOGO_BOXES[parse(size)] || LOGO_BOXES.medium;
            var fitted = fit(box, +parse(imageIntrinsicWidth), +parse(imageIntrinsicHeight));
            var align = parse(alignment);
            var x = align === 'right' ? PAGE_WIDTH - MARGIN - fitted.width
                : align === 'center' ? Math.round((PAGE_WIDTH - fitted.width) / 2) : MARGIN;
            return str({ x: x, y: MARGIN, width: fitted.width, height: fitted.height });
        },

        getAdditionalImageProperties: function (templateName, locale, imageWidth, imageHeight) {
            var width = +parse(imageWidth) || 0;
            var height = +parse(imageHeight) || 0;
            return str({ alignment: 'center', size: width && height ? sizeOf(IMAGE_BOXES, width, height) : 'medium' });
        },

        getAdditionalImageDimension: function (templateName, locale, size, imageIntrinsicWidth, imageIntrinsicHeight) {
            var box = IMAGE_BOXES[parse(size)] || IMAGE_BOXES.medium;
            return str(fit(box, +parse(imageIntrinsicWidth), +parse(imageIntrinsicHeight)));
        },

        getSupportedCountries: function () {
            return str(COUNTRIES);
        },

        getSupportedLocales: function () {
            return str(LOCALES);
        },

        getSupportedCurrencies: function () {
            return str(Object.keys(CURRENCY_DIGITS).map(function (code) {
                return { code: code, digits: CURRENCY_DIGITS[code] };
            }));
        },

        renderDocument: function (data, renderOptions) {
            if (!data) return show('');
            log('info', 'Rendering document');
            return show(renderDocument(parseData(data), parse(renderOptions) || {}));
        },

        renderStatement: function (data, renderOptions) {
            if (!data) return show('');
            log('info', 'Rendering statement');
            return show(renderStatement(parseData(data)));
        },

        setScaleMode: function (mode) {
            scaleMode = parse(mode) || 'whole_page';
            applyScale();
        }
    };
})();
